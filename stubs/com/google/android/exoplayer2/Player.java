// Stand-in for ExoPlayer's Player interface; the notification adapter takes it and casts to SimpleExoPlayer.
package com.google.android.exoplayer2;

public interface Player {
    boolean isPlaying();
}
