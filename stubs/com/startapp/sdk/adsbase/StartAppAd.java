// Stand-in for Start.io's StartAppAd; plain: loadAd never fills.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public void loadAd() {
    }
}
