/*
 * Adds nothing to LoadConfigTask except taking an AboutListener, which is handed on as its
 * SuccessListener.
 */
package task;

import android.app.Activity;

import listener.AboutListener;

/**
 * The main screen's config load: same request as the splash's; its listener stores the about
 * row and starts the ads.
 */
public class StartupTask extends LoadConfigTask {
    public StartupTask(Activity activity, AboutListener listener) {
        super(activity, listener);
    }
}
