/*
 * Drives one activity launch from system properties. It sets AppApiHelper.serverUrl to a local
 * port, builds the launch intent, then creates and resumes the activity. It advances the main
 * looper, then reads the decor views, the latest dialog, the latest toast and the next started
 * intent, and prints them. settle must run before anything is read, or answers from background
 * work would not yet be on screen. ApiServer.stop is the last step, so it is skipped if any
 * earlier step throws.
 */
package com.caltavex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import helper.AppApiHelper;
import server.ApiServer;

/**
 * The start command (README): starts the API stand-in, opens an activity under Robolectric as the
 * host would (the manifest's launcher unless -Dactivity names another, with -Dextras=k=v;k=v),
 * runs the looper until the screen settles and prints what it shows and the activity it starts next.
 * Not a test: surefire runs it only when asked with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // -Dserver=off leaves the API stand-in stopped, to see the app without its server
        int port = Boolean.parseBoolean(System.getProperty("server", "true")) ? ApiServer.start(Integer.getInteger("port", 8765)) : 8765;
        // The port is the one ApiServer.start returned, or 8765 with -Dserver=off, where -Dport is
        // not read; either way the URL names a port even when nothing listens on it.
        AppApiHelper.serverUrl = "http://127.0.0.1:" + port + "/";
        Class<?> cls = Class.forName(System.getProperty("activity", "com.caltavex.activity.SplashActivity"));
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // Each ;-separated pair splits at its first =, so -Dextras=mode=a=b;debug=true gives mode
        // -> "a=b" and debug -> true. Pairs without = are skipped, and so is the single empty
        // string that an unset property splits into.
        for (String pair : System.getProperty("extras", "").split(";")) {
            if (pair.contains("=")) {
                String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
                // Only the exact lowercase words become boolean extras; a number such as 5 stays a
                // String, so an activity reading it with getIntExtra gets its default instead.
                if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
                else intent.putExtra(key, value);
            }
        }
        // setup() takes the activity through create, start, postCreate, resume and visible;
        // asSubclass throws ClassCastException if -Dactivity names a class that is not an
        // Activity.
        Activity activity = Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
        settle(Integer.getInteger("seconds", 4));
        System.out.println("== " + cls.getName() + " (API stand-in on port " + port + ")");
        StringBuilder texts = new StringBuilder();
        // Hidden subtrees print nothing; see collect.
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("screen:" + texts);
        // Only the most recent dialog is printed, and only while it is still showing, so a dialog
        // that was dismissed during settle prints nothing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            StringBuilder d = new StringBuilder();
            // Only a framework android.app.AlertDialog has these shadow getters; any other dialog
            // prints just the texts in its view tree.
            if (dialog instanceof AlertDialog) {
                d.append(" title=").append(shadowOf((AlertDialog) dialog).getTitle());
                d.append(" message=").append(shadowOf((AlertDialog) dialog).getMessage());
            }
            collect(dialog.getWindow().getDecorView(), d);
            System.out.println("dialog:" + d);
        }
        // Only the latest toast's text is printed, even when several were shown.
        if (ShadowToast.shownToastCount() > 0) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("next activity: " + (next == null ? "none" : next.getComponent().getClassName() + " " + next.getExtras()));
        ApiServer.stop();
    }

    /** Runs the main looper, letting background tasks answer, for the given seconds of app time. */
    static void settle(int seconds) throws InterruptedException {
        // Each second is 10 rounds of 100 ms looper time, so the default of 4 gives 40 rounds: 4 s
        // of app time but only about 1.2 s of real sleep.
        for (int i = 0; i < seconds * 10; i++) {
            // The real sleep gives threads outside the main looper time to post their results
            // before the next idle.
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Depth-first walk that appends each visible, non-empty TextView's text as [text], in child
     * order. A view that is not VISIBLE skips its whole subtree, so a GONE drawer or fragment view
     * adds nothing. Buttons and EditTexts are TextViews, so their labels and contents appear too.
     */
    static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
