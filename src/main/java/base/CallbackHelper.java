/*
 * Passes the row's adapter position, with null slots counted, together with an empty string to
 * showInterAd; nothing plays from this class directly.
 */
package base;

import com.caltavex.activity.PodcastsByActivity;

import adapter.ClickListener;

/**
 * A tap on an episode of PodcastsByActivity goes through the interstitial, whose listener
 * (PodcastsAdCallback) plays.
 */
public class CallbackHelper implements ClickListener {
    public final PodcastsByActivity activity;

    public CallbackHelper(PodcastsByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        activity.apiHelper.showInterAd(position, "");
    }
}
