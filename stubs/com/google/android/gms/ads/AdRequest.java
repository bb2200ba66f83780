// Stand-in for the Mobile Ads AdRequest; plain: a request that no ad ever fills.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle bundle) {
            // Drops the extras; the real builder attaches them to the request.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
