// Stand-in for the Play Core / gms internal Logger (R8 name): k = info, i = error, onto android.util.Log.
package com.google.android.gms.common.internal;

import android.util.Log;

public class y_2 {
    public final String tag;

    public y_2(String tag) {
        this.tag = tag;
    }

    public void k(String message, Object... args) {
        Log.i(tag, String.format(message, args));
    }

    public void i(String message, Object... args) {
        Log.e(tag, String.format(message, args));
    }
}
