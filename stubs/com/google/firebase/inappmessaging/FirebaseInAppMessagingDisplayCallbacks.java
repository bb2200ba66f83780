// Stand-in for FirebaseInAppMessagingDisplayCallbacks: the display reports a dismissed message here.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
    void messageDismissed(InAppMessagingDismissType dismissType);

    enum InAppMessagingDismissType {
        AUTO, CLICK, SWIPE
    }
}
