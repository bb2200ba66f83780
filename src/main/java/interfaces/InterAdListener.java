/*
 * AppApiHelper.showInterAd calls onClick directly with the position and type it was given.
 */
package interfaces;

/**
 * Runs the action behind an interstitial ad once the ad is closed or none was shown.
 */
public interface InterAdListener {
    void onClick(int position, String type);
}
