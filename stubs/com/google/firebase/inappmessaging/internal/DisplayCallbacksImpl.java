// Stand-in for in-app messaging's display callbacks: the dismiss type is remembered here.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;

public class DisplayCallbacksImpl implements FirebaseInAppMessagingDisplayCallbacks {
    public InAppMessagingDismissType dismissType;

    public void messageDismissed(InAppMessagingDismissType type) {
        dismissType = type;
    }
}
