/*
 * Turns a media-button press into a toggle command for PlayerService, sent only on ACTION_DOWN and
 * only while a service instance exists. The paired ACTION_UP is ignored, so one press sends one
 * toggle.
 */
package com.caltavex.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.caltavex.activity.PlayerService;

public class MediaButtonIntentReceiver extends BroadcastReceiver {

    public MediaButtonIntentReceiver() {}

    @Override
    public void onReceive(Context context, Intent intent) {
        if(!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())){
            return;
        }
        KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

        if (keyEvent == null) {
            return;
        }

        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && PlayerService.getInstance() != null) {
            Intent serviceIntent = new Intent(context, PlayerService.class);
            serviceIntent.setAction("action.ACTION_TOGGLE");
            context.startService(serviceIntent);
        }

        // Reached for both down and up events, whether or not the service is running.
        abortBroadcast();
    }
}
