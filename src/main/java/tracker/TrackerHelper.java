/*
 * Keeps the activity and its TrackerListener as final fields set once at construction, and makes
 * no calls of its own.
 */
package tracker;

import android.app.Activity;

import listener.TrackerListener;

// Screen tracking holder. No tracking service ships with this build, so it only keeps its screen and listener.
public class TrackerHelper {
    public final Activity activity;
    public final TrackerListener listener;

    public TrackerHelper(Activity activity, TrackerListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
