// Stand-in for ExoPlayer's SimpleExoPlayer: a plain player over android.media.MediaPlayer that keeps
// the queue of urls, the current index and the playing state; finished items go on to the next.
package com.google.android.exoplayer2;

import android.media.MediaPlayer;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    private final ArrayList<String> queue = new ArrayList<>();
    private int index;
    private boolean playing;
    private boolean prepared;
    private MediaPlayer media;
    // Stands in for Player.Listener: told when the player goes on to the next item by itself.
    public Runnable listener;

    public int getCurrentWindowIndex() {
        return index;
    }

    public void setQueue(List<String> urls, int index) {
        release();
        queue.clear();
        queue.addAll(urls);
        this.index = index;
    }

    public void play() {
        playing = true;
        if (media == null) {
            open();
        } else if (prepared) {
            media.start();
        }
    }

    public void pause() {
        playing = false;
        if (prepared) {
            media.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    public void stop() {
        playing = false;
        if (prepared) {
            media.stop();
        }
        prepared = false;
    }

    public void release() {
        playing = false;
        prepared = false;
        if (media != null) {
            media.release();
            media = null;
        }
    }

    public void next() {
        if (index + 1 < queue.size()) {
            seekTo(index + 1);
        } else {
            // At the end of the queue this stops the player, whereas ExoPlayer's next() does
            // nothing when there is no next item.
            stop();
        }
    }

    // Moves to another item of the queue, keeping the playing state.
    public void seekTo(int index) {
        // The argument is a queue index, not a time in milliseconds as in ExoPlayer's
        // seekTo(long), and playback restarts from the item's start.
        boolean wasPlaying = playing;
        release();
        this.index = index;
        if (wasPlaying) {
            play();
        }
    }

    private void open() {
        if (index < 0 || index >= queue.size()) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        media = player;
        // Callbacks of a player already replaced are ignored.
        player.setOnPreparedListener(mp -> {
            if (mp != media) {
                return;
            }
            prepared = true;
            if (playing) {
                mp.start();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mp == media) {
                next();
                if (listener != null) {
                    listener.run();
                }
            }
        });
        try {
            player.setDataSource(queue.get(index));
            player.prepareAsync();
        } catch (Exception e) {
            // An unreachable or unknown stream leaves the item selected but silent.
            Log.w("Player", "cannot open " + queue.get(index), e);
        }
    }
}
