/*
 * Does not play directly: it passes the tapped position, with an empty type, to showInterAd, and
 * playback starts only when the interstitial's listener is called back.
 */
package ui;

import com.caltavex.activity.RadioByActivity;

import adapter.ClickListener;

/**
 * A tap on a radio of RadioByActivity goes through the interstitial, whose listener
 * (RadioPanelListener) plays.
 */
public class RadioByListener implements ClickListener {
    public final RadioByActivity activity;

    public RadioByListener(RadioByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        activity.apiHelper.showInterAd(position, "");
    }
}
