/*
 * Routes PodcastsByActivity's buttons by mode. Shuffle reuses RetryClickListener.playShuffled, so
 * it plays a copied, null-free, shuffled list under its own key, and an empty list plays nothing.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.caltavex.activity.DriveModeActivity;
import com.caltavex.activity.PodcastsByActivity;

/**
 * PodcastsByActivity's buttons. mode 0: the FAB plays the episodes shuffled; 1: fab_d opens drive
 * mode; 2: the empty row's retry loads the list again.
 */
public class PodcastsClickListener implements View.OnClickListener {
    public final PodcastsByActivity activity;
    public final int mode;

    public PodcastsClickListener(PodcastsByActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                RetryClickListener.playShuffled(activity, activity.podcasts);
                return;
            case 1:
                activity.startActivity(new Intent(activity, DriveModeActivity.class));
                return;
            default:
                // Any mode other than 0 and 1 counts as retry: paging resets to page one and the
                // list is emptied before loadPodcasts runs.
                activity.pageNumber = 1;
                activity.isLoading = false;
                activity.isRefreshing = false;
                activity.podcasts.clear();
                activity.loadPodcasts();
        }
    }
}
