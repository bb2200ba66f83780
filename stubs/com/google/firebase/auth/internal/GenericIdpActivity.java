// Stand-in for firebase-auth's GenericIdpActivity; e is its static sign-in state (none here).
package com.google.firebase.auth.internal;

import android.app.Activity;

public class GenericIdpActivity extends Activity {
    public static ab.r_2 e;
}
