/*
 * Handles the sleep timer's end. It reads the setting_app preferences and, only when isTimerOn is
 * set, resets isTimerOn, sleepTime and sleepTimeID to their off values, asks a running
 * PlayerService to stop, and shows a toast. A broadcast arriving after the timer was already
 * switched off changes nothing.
 */
package com.caltavex.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.caltavex.activity.PlayerService;

import app.callback.CallbackHandler;

// TimeReceiver is responsible for receiving timer broadcasts, and then do the stop thing in the background.
public class TimeReceiver extends BroadcastReceiver {

    public TimeReceiver() {}

    @Override
    public void onReceive(Context context, Intent intent) {
        //Time's up! clean up as if the setting is never created
        if (intent != null) {
            new CallbackHandler(context, 29);

            SharedPreferences SP = context.getSharedPreferences("setting_app", Context.MODE_PRIVATE);
            SharedPreferences.Editor spe = SP.edit();

            // Any exception from the preference work, the service start or the toast is printed
            // rather than propagated.
            try{
                if (Boolean.TRUE.equals(SP.getBoolean("isTimerOn", false))) {
                    spe.putBoolean("isTimerOn", false);
                    spe.putLong("sleepTime", 0);
                    spe.putInt("sleepTimeID", 0);
                    // apply writes to disk asynchronously, but later reads see the reset values at
                    // once.
                    spe.apply();

                    if(PlayerService.getInstance() != null) {
                        Intent intentToPlayStop = new Intent(context, PlayerService.class);
                        intentToPlayStop.setAction("action.ACTION_STOP");
                        context.startService(intentToPlayStop);
                    }
                    Toast.makeText(context , "Time End Stop Audio", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e ){
                e.printStackTrace();
            }
        }
    }

}
