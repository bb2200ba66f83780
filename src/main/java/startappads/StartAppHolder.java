/*
 * Keeps one static interstitial reference that any screen can read or replace.
 */
package startappads;

import com.startapp.sdk.adsbase.StartAppAd;

public final class StartAppHolder {
    // The Start.io interstitial being loaded for the app.
    public static StartAppAd ad;
}
