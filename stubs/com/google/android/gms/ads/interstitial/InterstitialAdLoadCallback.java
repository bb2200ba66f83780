// Stand-in for the Mobile Ads InterstitialAdLoadCallback; only the no-fill callback is ever made.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
    public void onAdFailedToLoad(String message) {
    }
}
