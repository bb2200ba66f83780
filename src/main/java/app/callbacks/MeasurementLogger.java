/*
 * Wraps a log priority in Level objects; the warning level writes "message: arg" lines under the
 * tag Measurement.
 */
package app.callbacks;

import android.util.Log;

public class MeasurementLogger {
    public final Level warning = new Level(Log.WARN);

    public static class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object arg) {
            // arg is joined by string concatenation, so a null argument appears as "null".
            Log.println(priority, "Measurement", message + ": " + arg);
        }
    }
}
