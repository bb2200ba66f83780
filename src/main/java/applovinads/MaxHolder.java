/*
 * Keeps one interstitial in a static field so that it outlives single screens;
 * AppCleanup.release() sets the field back to null.
 */
package applovinads;

import com.applovin.mediation.ads.MaxInterstitialAd;

public final class MaxHolder {
    // The AppLovin interstitial being loaded for the app.
    public static MaxInterstitialAd ad;
}
