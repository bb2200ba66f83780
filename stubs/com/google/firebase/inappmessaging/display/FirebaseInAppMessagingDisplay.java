// Stand-in for the in-app messaging display: the message shown and its callbacks.
package com.google.firebase.inappmessaging.display;

import android.app.Activity;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;

public class FirebaseInAppMessagingDisplay {
    public Object inAppMessage;
    public FirebaseInAppMessagingDisplayCallbacks callbacks;

    // Nothing is drawn here, so dismissing clears the message and its callbacks.
    public void dismissFiam(Activity activity) {
        inAppMessage = null;
        callbacks = null;
    }
}
