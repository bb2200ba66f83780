/*
 * Holds the context the consent SDK works in and the form built from it; consentForm stays null
 * until something assigns it.
 */
package consent;

import android.content.Context;

import com.google.ads.consent.ConsentForm;

// The screen's consent state: the context the consent SDK works in and the form once built.
public class ConsentManager {
    public final Context context;
    public ConsentForm consentForm;

    public ConsentManager(Context context) {
        this.context = context;
    }
}
