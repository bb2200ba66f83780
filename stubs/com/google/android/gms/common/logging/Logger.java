// Stand-in for the gms common Logger; e logs onto android.util.Log.
package com.google.android.gms.common.logging;

import android.util.Log;

public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void e(String message, Object... args) {
        // Logs at verbose level, where gms Logger.e logs as an error.
        Log.v(tag, args.length == 0 ? message : String.format(message, args));
    }
}
