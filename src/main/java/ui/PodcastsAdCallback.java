/*
 * Called once the interstitial is done, it hands the adapter's current episode list and the tapped
 * position to PlayerService.play; the type argument is not used.
 */
package ui;

import com.caltavex.activity.PlayerService;
import com.caltavex.activity.PodcastsByActivity;

import interfaces.InterAdListener;

/**
 * After the interstitial, PodcastsByActivity's episodes play from the tapped one, under the
 * screen's cacheKey so later pages join the play list.
 */
public class PodcastsAdCallback implements InterAdListener {
    public final PodcastsByActivity activity;

    public PodcastsAdCallback(PodcastsByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position, String type) {
        PlayerService.play(activity, activity.podcastAdapter.list, position, activity.cacheKey);
    }
}
