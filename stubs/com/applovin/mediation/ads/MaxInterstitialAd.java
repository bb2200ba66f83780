// Stand-in for AppLovin MAX's MaxInterstitialAd; plain: loadAd never fills.
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void loadAd() {
    }
}
