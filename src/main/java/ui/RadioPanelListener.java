/*
 * Receives the position back from the interstitial flow and plays the adapter's current list from
 * it; the type string given to showInterAd is not used here.
 */
package ui;

import com.caltavex.activity.PlayerService;
import com.caltavex.activity.RadioByActivity;

import interfaces.InterAdListener;

/**
 * After the interstitial, RadioByActivity's list plays from the tapped radio, under the screen's
 * cacheKey so later pages join the play list.
 */
public class RadioPanelListener implements InterAdListener {
    public final RadioByActivity activity;

    public RadioPanelListener(RadioByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position, String type) {
        PlayerService.play(activity, activity.adapter.list, position, activity.cacheKey);
    }
}
