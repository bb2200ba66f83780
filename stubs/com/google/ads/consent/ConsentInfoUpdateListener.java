// Stand-in for the consent SDK's ConsentInfoUpdateListener (the failure callback is never called here, so it is left out).
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus status);
}
