// Stand-in for the Mobile Ads native AdLoader; plain: no ad ever fills, so the native-ad listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

public class AdLoader {
    public static class Builder {
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(Object listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }

    public void loadAds(AdRequest request, int maxAds) {
    }
}
