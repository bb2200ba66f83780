/*
 * Dismisses dialogs from two kinds of button. The DialogInterface callback dismisses whichever
 * dialog sent the click. The View callback dismisses the dialog given at construction, and in mode
 * 1 it also finishes the activity given with it.
 */
package ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Dialog buttons. As an alert button (int ctor) it only dismisses. As a view listener: mode 0 close
 * dismisses, mode 1 done also finishes the activity.
 */
public class DialogButtonListener implements View.OnClickListener, DialogInterface.OnClickListener {

    public final Activity activity;
    public final Dialog dialog;
    public final int mode;

    /**
     * Leaves activity and dialog null; the DialogInterface callback reads neither field.
     */
    public DialogButtonListener(int mode) {
        this(null, null, mode);
    }

    public DialogButtonListener(Activity activity, Dialog dialog, int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (mode == 1) {
            activity.finish();
        }
    }
}
