/*
 * Drives SplashActivity under Robolectric against the local ApiServer to check each way a launch
 * can end: the licence refusal, the server-down and offline alerts with their Retry, the routing
 * to the upgrade or maintenance dialog, to sign-in or to main, and autologin. splash() builds a
 * fully resumed splash, which starts its own load at once; alert() then picks up whatever alert
 * that load shows. behindCheck() skips the load instead: it writes the ProfileUpdateState statics
 * by hand and calls onConnected() directly. Because those statics are shared, the tests set them
 * before building the splash and put them back afterwards.
 */
package com.caltavex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.nemosofts.theme.ThemeEngine;

import com.caltavex.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;
import session.SessionManager;
import state.ProfileUpdateState;

public class LaunchTest extends AppTest {

    SplashActivity splash() {
        // setup() runs create, start and resume, so the splash's own load is already under way
        // when this returns.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    // Waits for the splash's alert: its title, Exit, and Retry shown or not
    AlertDialog alert(String title, boolean retry) {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // Clearing the latest alert makes the next call wait for a newly shown dialog rather than
        // match this one again; the retry test relies on this to see its second alert.
        ShadowAlertDialog.reset();
        assertEquals(title, shadowOf(alert).getTitle().toString());
        assertEquals(context.getString(R.string.exit), alert.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        // A visibility of 0 is View.VISIBLE, so a Retry button that is GONE or INVISIBLE both
        // count as not shown.
        assertEquals(retry, alert.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility() == 0);
        return alert;
    }

    @Test
    public void onlineConfigThenLicenceCheckRefuses() {
        // Zeroed first, so the 5 checked at the end can only come from the config the splash
        // loaded.
        ProfileUpdateState.maxPages = 0;
        // The theme page is stored before the splash is built; the test then expects rl_splash to
        // carry the md_grey_background colour.
        new ThemeEngine(context).setThemePage(2);
        SplashActivity splash = splash();
        // The refusal alert has no Retry, so Exit is the only way out, and pressing it must finish
        // the splash.
        alert(context.getString(R.string.err_unauthorized_access), false).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle(1);
        assertTrue(splash.isFinishing());
        assertEquals(5, ProfileUpdateState.maxPages);
        assertEquals(context.getColor(R.color.md_grey_background),
                ((ColorDrawable) splash.findViewById(R.id.rl_splash).getBackground()).getColor());
    }

    @Test
    public void serverDownAlertRetriesTheLoad() {
        // The port is saved so the server can come back on the same address the app already points
        // at; starting on a new port would leave the retry aimed at a closed one.
        int port = ApiServer.server.getAddress().getPort();
        ApiServer.stop();
        splash();
        AlertDialog alert = alert(context.getString(R.string.err_server), true);
        ApiServer.start(port);
        // With the server back, Retry reloads and gets past the server error to the licence check,
        // which then refuses.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        alert(context.getString(R.string.err_unauthorized_access), false);
    }

    @Test
    public void offlineAlertWithRetry() {
        offline();
        splash();
        alert(context.getString(R.string.err_internet_not_connected), true);
    }

    // The config as the server sets it (update always flagged), then the passed check; the next activity
    Intent behindCheck(int versionCode, boolean maintenance, boolean loginOn) {
        // The flags are written after the splash is built, so nothing its own load sets can
        // overwrite them before onConnected() reads them; getNextStartedActivity() also takes the
        // intent off the queue.
        SplashActivity splash = splash();
        ProfileUpdateState.isUpdate = true;
        ProfileUpdateState.updateVersionCode = versionCode;
        ProfileUpdateState.isMaintenance = maintenance;
        ProfileUpdateState.isLoginOn = loginOn;
        splash.onConnected();
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void routesBehindTheCheck() {
        // Offline, the splash's own load ends in its alert and never sets the flags, so only the
        // values written in behindCheck() decide the route.
        offline(); // the splash's own load would show its alert over the dialog
        for (String from : new String[]{"upgrade", "maintenance"}) {
            boolean upgrade = from.equals("upgrade");
            // Both passes have maintenance on. With 7, newer than the installed 6, the upgrade
            // comes first and the "from" extra is "upgrade"; with 6 there is no upgrade, so
            // maintenance is chosen.
            Intent next = behindCheck(upgrade ? 7 : 6, true, true);
            assertEquals(from, next.getStringExtra("from"));
            // DialogActivity is built from the very intent the splash started, so its "from" extra
            // picks the title and what Done does.
            DialogActivity activity = Robolectric.buildActivity(DialogActivity.class, next).setup().get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(context.getString(upgrade ? R.string.upgrade_title : R.string.maintenance_title),
                    ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText());
            dialog.findViewById(R.id.tv_dialog_done).performClick();
            assertTrue(activity.isFinishing());
            Intent store = shadowOf(activity).getNextStartedActivity();
            // Only the upgrade's Done opens an ACTION_VIEW intent (the store page); the
            // maintenance dialog just finishes.
            assertEquals(upgrade, store != null && Intent.ACTION_VIEW.equals(store.getAction()));
        }
        // update flagged for this very version (6): no upgrade
        assertEquals(SignInActivity.class.getName(), behindCheck(6, false, true).getComponent().getClassName());
        // With login off, the route skips sign-in and goes straight to main.
        assertEquals(MainActivity.class.getName(), behindCheck(6, false, false).getComponent().getClassName());
        // Putting the shared statics back keeps later tests from starting with the flags this test
        // set.
        ProfileUpdateState.isUpdate = false;
        ProfileUpdateState.isLoginOn = true;
    }

    @Test
    public void autologinNormalFailedAndOff() {
        // the stand-in's user, then a stored id it does not know: main opens, the login kept or cleared
        for (String uid : new String[]{"1", "9"}) {
            // login() gives a logged-in session, and its stored uid is then overwritten: "1" is a
            // user the server knows, "9" is not.
            SessionManager session = login();
            // commit() writes at once, so the splash built next reads the new uid, the firstopen
            // flag and the autologin flag.
            session.edit().putString("uid", session.encrypt(uid)).putBoolean("firstopen", false).putBoolean("autologin", true).commit();
            SplashActivity splash = splash();
            splash.onConnected();
            // Autologin waits on a server reply, so the test waits for the started activity
            // instead of reading it right away.
            await(() -> shadowOf(splash).peekNextStartedActivity() != null);
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            // Main opens either way; only the known user "1" stays logged in, and the unknown "9"
            // has its login cleared.
            assertEquals(uid.equals("1"), session.isLoggedIn());
        }
        // With autologin off no login call is made; the splash holds back sign-in for a time, as
        // the two settle steps around it show.
        new SessionManager(context).setAutoLogin(false);
        SplashActivity later = splash();
        later.onConnected();
        settle(19);
        // After settle(19) nothing has started yet, and two more steps later sign-in has, so the
        // test pins the wait between those two points.
        assertNull(shadowOf(later).getNextStartedActivity());
        settle(2);
        assertEquals(SignInActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }
}
