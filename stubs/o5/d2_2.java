// Stand-in for ExoPlayer's Player interface (R8 name); the notification adapter takes it and casts to d0_2.
package o5;

public interface d2_2 {
    boolean isPlaying();
}
