/*
 * Shows a toast for a string resource, posted to the given activity's UI thread.
 */
package helper;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    // Through the activity's UI thread, so a task callback on any thread can toast
    public static void show(Context context, int resId, Activity activity, int duration) {
        // context supplies the text and the toast; activity only supplies the thread.
        activity.runOnUiThread(() -> Toast.makeText(context, context.getString(resId), duration).show());
    }
}
