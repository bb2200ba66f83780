// Stand-in for firebase-appcheck-interop's AppCheckTokenResult: what an App Check token task completes with.
package com.google.firebase.appcheck;

public abstract class AppCheckTokenResult {
    public abstract String getToken();
}
