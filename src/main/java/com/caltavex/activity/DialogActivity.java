/*
 * Turns the "from" extra into a dialog that cannot be cancelled; any value other than "upgrade",
 * including a missing extra, gives the maintenance texts. The close icon always gets
 * DialogClickListener code 0. The done button also gets code 0, except for an upgrade, where it is
 * relabelled and gets code 1. The activity sets no layout of its own, so the dialog is all that
 * shows.
 */
package com.caltavex.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.caltavex.R;

import ui.DialogClickListener;

/**
 * Opened by the splash instead of the app when the server flags an update (from = "upgrade") or
 * maintenance (from = "maintenance"). The dialog cannot be cancelled; closing it ends the app,
 * update opens the store page.
 */
public class DialogActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling equals on the literal avoids a null check when the extra is missing.
        boolean upgrade = "upgrade".equals(getIntent().getStringExtra("from"));

        Dialog dialog = new Dialog(this);
        // Its buttons end this activity; a dialog built directly has no owner otherwise
        dialog.setOwnerActivity(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_verify);
        // Back presses and taps outside cannot dismiss the dialog, so its two buttons are the only
        // way out.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(upgrade ? R.string.upgrade_title : R.string.maintenance_title);
        ((TextView) dialog.findViewById(R.id.tv_dialog_message)).setText(upgrade ? R.string.upgrade_message : R.string.maintenance_message);
        TextView done = dialog.findViewById(R.id.tv_dialog_done);
        if (upgrade) done.setText(R.string.update);
        done.setOnClickListener(new DialogClickListener(dialog, upgrade ? 1 : 0));
        dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(new DialogClickListener(dialog, 0));
        dialog.show();
    }
}
