/*
 * Listener tied to one ConsentManager: when loading ends it shows manager.consentForm, which must
 * already be assigned by then.
 */
package consent;

import com.google.ads.consent.ConsentFormListener;

// Shows the consent form as soon as it has loaded.
public class ConsentListener extends ConsentFormListener {
    public final ConsentManager manager;

    public ConsentListener(ConsentManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConsentFormLoaded() {
        manager.consentForm.show();
    }
}
