/*
 * Gets the interstitial load result and only logs a failure's message at debug level under the tag
 * InterstitialAd; success is not handled.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

// AdMob interstitial load result: no ad fills here, so only the failure is logged.
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdFailedToLoad(String message) {
        Log.d("InterstitialAd", "not loaded: " + message);
    }
}
