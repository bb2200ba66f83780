/*
 * Checks MainActivity's frame around the lists: the title and the single selected badge for each
 * section, the about row stored at startup, and a login menu item that follows the session. It
 * also covers the drawer and back-key order, the player and sleep-timer shutdown on destroy, and
 * CustomAdsActivity's close. The ActivityController is kept in a field so tests can move the
 * activity through pause, resume, stop and destroy after building it. Where the activity starts
 * PlayerService, the test runs that intent through a Robolectric service itself to see its effect.
 */
package com.caltavex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.caltavex.activity.*;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

public class MainScreenTest extends AppTest {

    /**
     * Kept so a test can drive the activity through later lifecycle steps, not just read it.
     */
    ActivityController<MainActivity> controller;

    MainActivity main() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    void shows(MainActivity m, int title, View badge) {
        assertEquals(context.getString(title), m.getSupportActionBar().getTitle());
        // Exactly one badge is selected, the one for the section shown; every other badge must be
        // unselected.
        for (View b : new View[]{m.homeBadge, m.latestBadge, m.trendingBadge, m.categoryBadge, m.recentBadge})
            assertEquals(b == badge, b.isSelected());
    }

    @Test
    public void startupStoresAboutRowAndLoginItemFollowsSession() {
        MainActivity m = main();
        shows(m, R.string.dashboard, m.homeBadge);
        assertEquals(View.GONE, m.offlineNotice.getVisibility());
        // The about row is written after a fetch that finishes later, so the test waits for it
        // before reading email and click.
        await(() -> m.dbHelper.db.rawQuery("SELECT email FROM about", null).getCount() == 1);
        Cursor row = m.dbHelper.db.rawQuery("SELECT email, click FROM about", null);
        row.moveToFirst();
        assertEquals("hello@caltavex.example", row.getString(0));
        assertEquals(5, row.getInt(1));

        assertEquals(context.getString(R.string.login), m.loginMenuItem.getTitle());
        login();
        // login() runs after the activity exists, and only the pause/resume pass makes it read the
        // session again and relabel the menu.
        controller.pause().resume();
        assertEquals(context.getString(R.string.logout), m.loginMenuItem.getTitle());
        assertTrue(m.profileMenuItem.isVisible());
        // Logout: the session ends and sign-in opens
        m.navigationView.getMenu().performIdentifierAction(R.id.nav_login, 0);
        assertFalse(new session.SessionManager(context).isLoggedIn());
        assertEquals(SignInActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerItemAndBadgeSwitchSectionsBackReturnsToDashboard() {
        MainActivity m = main();
        m.findViewById(R.id.iv_drawer).performClick();
        ArrayList<View> rows = new ArrayList<>();
        m.navigationView.findViewsWithText(rows, context.getString(R.string.latest), View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        assertFalse(((DrawerLayout) m.findViewById(R.id.drawer_layout)).isDrawerOpen(m.navigationView));
        shows(m, R.string.latest, m.latestBadge);
        m.trendingBadge.performClick();
        shows(m, R.string.trending, m.trendingBadge);
        m.onBackPressed();
        shows(m, R.string.dashboard, m.homeBadge);
        // Back from Trending returns to the dashboard by removing every other fragment; the first
        // one is the only one left, and its view is visible.
        assertEquals(View.VISIBLE, m.fragmentManager.getFragments().get(0).getView().getVisibility());
        assertEquals(1, m.fragmentManager.getFragments().size());
    }

    @Test
    public void backClosesDrawerThenPanelThenAsksToExit() {
        MainActivity m = main();
        m.findViewById(R.id.iv_drawer).performClick();
        // The first back press only closes the open drawer.
        m.onBackPressed();
        assertFalse(((DrawerLayout) m.findViewById(R.id.drawer_layout)).isDrawerOpen(m.navigationView));
        // Tapping the player title expands the sliding panel, and the next back press collapses it
        // rather than leaving.
        m.playerTitle.performClick();
        assertEquals(PanelState.EXPANDED, m.slidingPanel.getPanelState());
        m.onBackPressed();
        assertEquals(PanelState.COLLAPSED, m.slidingPanel.getPanelState());
        // Each pass opens a fresh exit dialog. Close and Cancel only dismiss it, while Do exit
        // finishes the activity, so Do exit must come last.
        for (int button : new int[]{R.id.iv_close, R.id.tv_cancel, R.id.tv_do_exit}) {
            m.onBackPressed();
            Dialog exit = ShadowDialog.getLatestDialog();
            assertTrue(exit.isShowing());
            exit.findViewById(button).performClick();
            assertFalse(exit.isShowing());
            assertEquals(button == R.id.tv_do_exit, m.isFinishing());
        }
    }

    @Test
    public void destroyStopsPausedPlayerAndClearsSleepTimer() {
        MainActivity m = main();
        // A player is set so that destroy has one to stop.
        PlayerService.player = new SimpleExoPlayer();
        SharedPreferences prefs = context.getSharedPreferences("setting_app", 0);
        // The timer prefs are set to non-default values so the checks below can see them cleared.
        prefs.edit().putBoolean("isTimerOn", true).putLong("sleepTime", 99).putInt("sleepTimeID", 3).commit();
        controller.pause().stop().destroy();
        // Destroy starts PlayerService with an intent; running that intent through a new service
        // carries out the stop, after which the static player is null.
        Robolectric.buildService(PlayerService.class, shadowOf(m).getNextStartedService()).create().startCommand(0, 1);
        assertNull(PlayerService.player);
        assertFalse(prefs.getBoolean("isTimerOn", true));
        // Both defaults are 1, so a sum of 0 holds only if sleepTime and sleepTimeID were both
        // reset to 0.
        assertEquals(0, prefs.getLong("sleepTime", 1) + prefs.getInt("sleepTimeID", 1));
    }

    @Test
    public void customAdHidesWhenClosedOrTapped() {
        // The close icon and the ad image are checked in turn on a fresh activity; either click
        // hides the ad and finishes the activity.
        for (int id : new int[]{R.id.iv_custom_ads_close, R.id.iv_custom_ads}) {
            CustomAdsActivity ad = Robolectric.buildActivity(CustomAdsActivity.class).setup().get();
            ad.findViewById(id).performClick();
            assertEquals(View.GONE, ad.adLayout.getVisibility());
            assertTrue(ad.isFinishing());
        }
    }
}
