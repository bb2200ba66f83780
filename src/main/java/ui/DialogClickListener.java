/*
 * Every tap first dismisses the listener's dialog, then acts on the dialog's owner activity by
 * mode. Mode 1 opens the app's store listing and finishes the owner, mode 0 only finishes it, and
 * any other mode stops after the dismissal.
 */
package ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Buttons of the app's small dialogs. 0: close of DialogActivity's dialog (the activity ends with
 * it); 1: its update button (store page, then end); 3, 4: close and cancel of the exit dialog;
 * 5, 6: close and done of the invalid-user dialog.
 */
public class DialogClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int mode;

    public DialogClickListener(Dialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // A dialog built on an activity has it as owner
        Activity owner = dialog.getOwnerActivity();
        switch (mode) {
            case 1:
                // The listing address is built from the running app's own package name, so it
                // follows whatever package is installed rather than a fixed id.
                owner.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + owner.getPackageName())));
                owner.finish();
                break;
            case 0:
                owner.finish();
                break;
            default:
                break;
        }
    }
}
