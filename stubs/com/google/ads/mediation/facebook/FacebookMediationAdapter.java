// Stand-in for the Facebook mediation adapter; only its class literal keys the network extras.
package com.google.ads.mediation.facebook;

public class FacebookMediationAdapter {
}
