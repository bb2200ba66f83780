/*
 * Casts listener.target to Dialog and dismisses it on any click, whatever the mode. A target of
 * any other type throws ClassCastException.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;

import app.callbacks.DispatchListener;

/**
 * Close (0) and done (1) of the dialog that DispatchListener's (activity, title, message) ctor
 * shows; both dismiss it.
 */
public class AlertButtonListener implements View.OnClickListener {

    public final DispatchListener listener;
    public final int mode;

    public AlertButtonListener(DispatchListener listener, int mode) {
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        ((Dialog) listener.target).dismiss();
    }
}
