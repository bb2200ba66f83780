/*
 * Clears both static interstitial holders together, so neither holder keeps an ad object reachable
 * after release.
 */
package cleanup;

import applovinads.MaxHolder;
import startappads.StartAppHolder;

public final class AppCleanup {
    // Drops the app-wide interstitials so they do not outlive the main screen.
    public static void release() {
        MaxHolder.ad = null;
        StartAppHolder.ad = null;
    }
}
