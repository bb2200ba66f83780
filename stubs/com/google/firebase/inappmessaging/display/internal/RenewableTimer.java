// Stand-in for in-app messaging's RenewableTimer: only its callback type.
package com.google.firebase.inappmessaging.display.internal;

public class RenewableTimer {
    public interface Callback {
        void onFinish();
    }
}
