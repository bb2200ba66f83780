/*
 * Pairs an activity with the progress dialog shown on it, so whoever finishes the request can
 * dismiss that same dialog.
 */
package request;

import android.app.Activity;
import android.app.ProgressDialog;

// A request shown with a progress dialog on its activity.
public class ProgressRequest {
    public final Activity activity;
    public final ProgressDialog progressDialog;

    public ProgressRequest(Activity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    public void dismiss() {
        progressDialog.dismiss();
    }
}
