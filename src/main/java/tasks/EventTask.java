/*
 * Keeps an app id, event name and parameter bundle. When run, it writes them to the log under the
 * "Measurement" tag, with the bundle shown through its toString.
 */
package tasks;

import android.os.Bundle;
import android.util.Log;

// One measurement event, logged when the scheduler runs it. kind 8 = a custom event.
public class EventTask implements Runnable {
    public final String appId, name;
    public final Bundle params;

    public EventTask(Object logger, String appId, String name, Bundle params, int kind) {
        this.appId = appId;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        Log.i("Measurement", "Logging event " + name + " for " + appId + ": " + params);
    }
}
