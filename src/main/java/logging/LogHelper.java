/*
 * Writes a debug line to the Android log under the fixed tag MessageDisplay.
 */
package logging;

import android.util.Log;

public final class LogHelper {
    public static void debug(String message) {
        Log.d("MessageDisplay", message);
    }
}
