/*
 * Click handler for the exit dialog's button: it dismisses the dialog first and then finishes the
 * activity, so the dialog's window is gone before its activity is torn down.
 */
package dialog;

import android.app.Dialog;
import android.view.View;

import com.caltavex.activity.MainActivity;

/**
 * Exit button of MainActivity's exit dialog (mode 8, its only use): closes the dialog and the app's
 * main screen, whose onDestroy stops a paused player.
 */
public class ExitDialogListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;
    public final MainActivity activity;

    public ExitDialogListener(int mode, Dialog dialog, MainActivity activity) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
