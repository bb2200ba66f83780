// Stand-in for the consent SDK's ConsentForm; plain: nothing to download, so load reports the form loaded at once.
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public class ConsentForm {
    public final Builder builder;
    public boolean showing;

    public ConsentForm(Builder builder) {
        this.builder = builder;
    }

    public void load() {
        if (builder.listener != null) {
            builder.listener.onConsentFormLoaded();
        }
    }

    /**
     * Marks the form showing and reports it opened, but draws no dialog, where the SDK shows the
     * form.
     */
    public void show() {
        showing = true;
        if (builder.listener != null) {
            builder.listener.onConsentFormOpened();
        }
    }

    public static class Builder {
        public ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }
    }
}
