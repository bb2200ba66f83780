// Stand-in for the consent SDK's ConsentInformation.
// Plain: no network; the status is the one kept in the app's prefs, UNKNOWN until something stores another.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    public final Context context;

    public ConsentInformation(Context context) {
        this.context = context;
    }

    public static ConsentInformation getInstance(Context context) {
        // Makes a new object each call, unlike the SDK's single shared instance; the status lives
        // in prefs, so calls agree.
        return new ConsentInformation(context);
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(context.getSharedPreferences("consent", 0).getString("consent_status", "UNKNOWN"));
    }

    // No ad server to ask: the listener gets the stored status at once.
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(getConsentStatus());
    }

    // The location cannot be looked up offline, and unknown counts as EEA.
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
