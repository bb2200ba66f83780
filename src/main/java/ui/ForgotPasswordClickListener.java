/*
 * Handles the forgot-password screen's controls. Mode 0 closes the screen; any other mode reads
 * the email field and sends a forgot_pass request in a background ActionTask, whose answer goes to
 * a DispatchListener bound to this activity.
 */
package ui;

import android.view.View;

import com.caltavex.activity.ForgotPasswordActivity;

import app.callbacks.DispatchListener;

import task.ActionTask;

/**
 * Forgot-password controls: 0 toolbar back, 1 send the entered email (DispatchListener 19).
 */
public class ForgotPasswordClickListener implements View.OnClickListener {

    public final ForgotPasswordActivity activity;
    public final int mode;

    public ForgotPasswordClickListener(ForgotPasswordActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            activity.finish();
            return;
        }
        // The email text is read at the moment of the tap, and every other text argument of the
        // request is empty.
        new ActionTask(new DispatchListener(activity, 19),
                activity.adHelper.buildRequest("forgot_pass", ForgotPasswordActivity.DEFAULT_STATE, "", "", "", "", "", "",
                        activity.emailInput.getText().toString(), "", "", "", "", "", null)).execute();
    }
}
