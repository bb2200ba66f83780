/*
 * Builds the settings screen from the "setting_app" preferences and the theme engine, then sends
 * every tap to ShellClickListener. The back arrow gets code 6, each theme choice code 9, the
 * recent switch code 7 and each sleep button code 8. setTimer owns the sleep alarm, and showTimer
 * redraws the status line from the stored values. The system back key leaves by starting
 * MainActivity again.
 */
package com.caltavex.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.nemosofts.theme.ThemeEngine;

import com.caltavex.R;
import com.caltavex.utils.receiver.TimeReceiver;

import java.text.DateFormat;
import java.util.Date;

import theme.ThemeUtils;
import ui.ShellClickListener;

/**
 * The settings the app reads: theme page, sleep timer (isTimerOn, sleepTime, sleepTimeID in
 * "setting_app", alarm to TimeReceiver) and recent saving (saveRecent there too). MainActivity
 * finished to open this screen, so leaving starts it again.
 */
public class SettingActivity extends Activity {

    public TextView sleepStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ThemeUtils.applyTheme(this);

        Toolbar toolbar = findViewById(R.id.toolbar_setting);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationContentDescription(R.string.back);
        toolbar.setNavigationOnClickListener(new ShellClickListener(this, 6));

        RadioGroup themes = findViewById(R.id.rg_theme);
        // Every child of the group gets a listener, and the checked child is picked by the theme
        // page index, so the group must hold exactly the theme buttons, in page order.
        for (int i = 0; i < themes.getChildCount(); i++) {
            themes.getChildAt(i).setOnClickListener(new ShellClickListener(this, 9));
        }
        ((RadioButton) themes.getChildAt(new ThemeEngine(this).getThemePage())).setChecked(true);

        CompoundButton recent = findViewById(R.id.sw_recent);
        // Defaults to true, the same default PlayerService uses when it reads saveRecent.
        recent.setChecked(getSharedPreferences("setting_app", 0).getBoolean("saveRecent", true));
        recent.setOnClickListener(new ShellClickListener(this, 7));

        sleepStatus = findViewById(R.id.tv_sleep_status);
        ViewGroup timers = findViewById(R.id.ll_sleep);
        for (int i = 0; i < timers.getChildCount(); i++) {
            timers.getChildAt(i).setOnClickListener(new ShellClickListener(this, 8));
        }
        // Drawn when the screen opens, so a timer set earlier that is still running shows at once.
        showTimer();
    }

    public void showTimer() {
        SharedPreferences prefs = getSharedPreferences("setting_app", 0);
        // While the timer is off, sleepTime is ignored; while it is on, the time is formatted as a
        // short local time.
        sleepStatus.setText(prefs.getBoolean("isTimerOn", false)
                ? getString(R.string.sleep_until, DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(prefs.getLong("sleepTime", 0))))
                : getString(R.string.sleep_off));
    }

    /**
     * Replaces the running timer; 0 minutes only turns it off. The request code is kept as
     * sleepTimeID so MainActivity can cancel the same alarm.
     */
    public void setTimer(int minutes) {
        SharedPreferences prefs = getSharedPreferences("setting_app", 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, TimeReceiver.class);
        // Rebuilt with the stored request code and an equal intent, this matches the alarm set
        // last time, so both the alarm and its PendingIntent can be cancelled. With no earlier
        // timer the code is 0, and the cancel has no alarm to stop.
        PendingIntent old = PendingIntent.getBroadcast(this, prefs.getInt("sleepTimeID", 0), intent, PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(old);
        old.cancel();
        // Example: 15 minutes from a clock of 1,234,567,000 ms gives a time of 1,235,467,000; 0
        // minutes stores 0.
        long time = minutes > 0 ? System.currentTimeMillis() + minutes * 60000L : 0;
        // The request code is the time's last six digits, so 1,235,467,000 gives 467,000 and an
        // off timer gives 0. The remainder is always below one million, so the int cast never
        // overflows.
        int id = (int) (time % 1000000);
        if (minutes > 0) {
            // RTC_WAKEUP fires at that wall-clock time even if the device is asleep.
            alarmManager.set(AlarmManager.RTC_WAKEUP, time, PendingIntent.getBroadcast(this, id, intent, PendingIntent.FLAG_IMMUTABLE));
        }
        // All three keys are written in one edit, so showTimer and MainActivity read an on flag, a
        // time and an id that match.
        prefs.edit().putBoolean("isTimerOn", minutes > 0).putLong("sleepTime", time).putInt("sleepTimeID", id).apply();
        showTimer();
    }

    @Override
    public void onBackPressed() {
        // Replaces the usual back behaviour: instead of simply closing, this screen starts
        // MainActivity and then finishes.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
