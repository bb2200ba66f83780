// Stand-in for the consent SDK's ConsentFormListener (the callbacks the form stand-in makes).
package com.google.ads.consent;

/**
 * Lacks the SDK's onConsentFormClosed and onConsentFormError callbacks.
 */
public abstract class ConsentFormListener {
    public void onConsentFormLoaded() {
    }

    public void onConsentFormOpened() {
    }
}
