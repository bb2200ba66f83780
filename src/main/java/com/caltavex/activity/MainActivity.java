/*
 * Runs the main navigation screen. onCreate inflates content_main into the base layout's frame,
 * wires the drawer and five badges, starts a startup task when online, sends an in-app review
 * request and shows the dashboard. Screens change through showFragment, which empties the back
 * stack and then either replaces the container with the dashboard or hides the current fragment
 * and adds the new one on the back stack. onBackPressed steps back through drawer, sliding panel
 * and back stack, and keeps the checked drawer item and the badges in step through updateBadges.
 * At the root it offers either the Play review flow or an exit dialog, and onDestroy stops an idle
 * player and clears a pending sleep timer.
 */
package com.caltavex.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.emoji2.text.s_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.internal.y_2;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.caltavex.R;
import com.caltavex.utils.receiver.TimeReceiver;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.callback.CallbackHandler;

import cleanup.AppCleanup;

import dialog.ExitDialogListener;

import fragment.DashboardFragment;

import helper.AppApiHelper;

import java.util.Objects;

import listener.TrackerListener;

import navigation.NavigationItemListener;

import review.PlayReviewInfo;
import review.ReviewResultReceiver;
import review.ReviewServiceConnector;

import reviewclient.ReviewClient;

import reviewrequest.ReviewRequestTask;

import reviewservice.ReviewServiceBinder;

import reviewtask.ReviewError;
import reviewtask.ReviewTaskSource;

import state.ProfileUpdateState;

import task.StartupTask;

import tasklistener.ListenerQueue;

import theme.ThemeUtils;

import tracker.TrackerHelper;

import ui.BadgeClickListener;
import ui.BaseActivity;
import ui.DialogClickListener;
import ui.ReviewCompleteListener;

public class MainActivity extends BaseActivity implements NavigationItemListener {

    /**
     * Assigned in onCreate before showFragment and onBackPressed use it; onCreate passes this same
     * manager into showFragment.
     */
    public FragmentManager fragmentManager;

    /**
     * Only read in onBackPressed: when non-null, back at the root launches the review flow instead
     * of the exit dialog, and it is cast to PlayReviewInfo there, so it must hold that type.
     */
    public ReviewInfo reviewInfo;
    /**
     * Built in onCreate around a ReviewServiceConnector; onBackPressed takes its handler for the
     * review result receiver.
     */
    public ReviewClient reviewManager;

    /**
     * Looked up from the drawer menu in onCreate; updateLoginMenu does nothing while loginMenuItem
     * is still null.
     */
    public MenuItem loginMenuItem;
    public MenuItem profileMenuItem;
    public static final int DEFAULT_STATE = 0;

    public TrackerHelper trackerHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout contentFrameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.content_main, contentFrameLayout);

        ThemeUtils.applyTheme(MainActivity.this);
        ThemeUtils.applyDirection(MainActivity.this);

        // Set true here and back to false in onDestroy, so it tracks whether this screen is alive.
        ProfileUpdateState.isAppOpen = Boolean.TRUE;

        // The same helper answers both network checks in onCreate, so the startup task and the
        // offline notice depend on one test each.
        apiHelper = new AppApiHelper(this);

        // Initialize fragmentManager before usage
        fragmentManager = getSupportFragmentManager();

        // Navigation item selection listener
        navigationView.setNavigationItemSelectedListener(this);

        // Initialize menu items
        Menu menu = navigationView.getMenu();
        loginMenuItem = menu.findItem(R.id.nav_login);
        profileMenuItem = menu.findItem(R.id.nav_profile);

        // Initialize tracker and update menu state
        trackerHelper = new TrackerHelper(MainActivity.this, new TrackerListener(6));
        // Run once here so the drawer is right on first display; onResume runs it again after the
        // user returns from other screens.
        updateLoginMenu();

        // Perform startup tasks when online
        if (apiHelper.isNetworkAvailable()) {
            StartupTask startTask = new StartupTask(MainActivity.this, new CallbackHandler((Object) this, 14));
            startTask.execute();
        }

        // Initialize in-app review
        Context context = MainActivity.this.getApplicationContext();
        // Falls back to the activity itself when getApplicationContext returns null, so the
        // connector always gets a context.
        if (context == null) context = MainActivity.this;
        ReviewServiceConnector reviewHelper = new ReviewServiceConnector(context);
        reviewManager = new ReviewClient(reviewHelper);

        // Request in-app review
        ReviewServiceConnector connector = (ReviewServiceConnector) reviewManager.connector;
        y_2 logger = ReviewServiceConnector.logger;
        logger.k("requestInAppReview (%s)", new Object[]{connector.packageName});
        ReviewServiceBinder reviewService = connector.service;
        s_2 resultTask;
        // With no bound review service no request is sent; the result task is failed at once with
        // a ReviewError, and the same listener below handles that outcome too.
        if (reviewService == null) {
            logger.i("Play Store app is either not installed or not the official version");
            ReviewError reviewException = new ReviewError(-1, 1);
            resultTask = new s_2();
            resultTask.o(reviewException);
        } else {
            ReviewTaskSource completionSource = new ReviewTaskSource();
            // The request is handed to the service together with the completion source, and the
            // task tied to that source is what the listener waits on.
            ReviewRequestTask listener = new ReviewRequestTask(connector, completionSource, completionSource, 3);
            reviewService.execute(listener, completionSource);
            resultTask = completionSource.task;
        }
        // Mode 0 handles the result of this request; mode 1 handles the review flow started in
        // onBackPressed.
        ReviewCompleteListener reviewListener = new ReviewCompleteListener(this, 0);
        resultTask.a(reviewListener);

        // Set click listeners for badge items
        homeBadge.setOnClickListener(new BadgeClickListener(this, 0));
        // Badge listener modes 0 to 4 match the positions updateBadges uses for home, latest,
        // trending, category and recent.
        latestBadge.setOnClickListener(new BadgeClickListener(this, 1));
        trendingBadge.setOnClickListener(new BadgeClickListener(this, 2));
        categoryBadge.setOnClickListener(new BadgeClickListener(this, 3));
        recentBadge.setOnClickListener(new BadgeClickListener(this, 4));

        // Notify when offline
        if (!apiHelper.isNetworkAvailable()) {
            offlineNotice.show();
        }

        // The dashboard tag makes showFragment replace the container without a back-stack entry,
        // so the back stack starts empty.
        showFragment(new DashboardFragment(), getResources().getString(R.string.dashboard), fragmentManager);

        // Set checked item for navigation drawer
        navigationView.setCheckedItem(R.id.nav_home);
    }

    // Close drawer on back press
    @Override
    public final void onBackPressed() {
        // Back is handled in priority order: an open drawer closes, then an expanded panel
        // collapses, then a back-stack entry pops, and only with an empty back stack does the
        // review or exit dialog appear.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawers();
        } else if (slidingPanel.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (fragmentManager.getBackStackEntryCount() != 0) {
            // Reads the fragment at index count minus 1 of the manager's list; showFragment leaves
            // at most one entry, so with one screen stacked over the dashboard this is index 0,
            // the fragment that comes back after the pop.
            String fragName = fragmentManager.getFragments().get(fragmentManager.getBackStackEntryCount() - 1).getTag();
            if (fragName != null) {
                // Dashboard and home tags select position 0; countries, podcasts and search pass 5
                // so no badge stays lit, and search re-checks home in the drawer.
                if (fragName.equals(getString(R.string.dashboard)) || fragName.equals(getString(R.string.nav_home))) {
                    navigationView.setCheckedItem(R.id.nav_home);
                    updateBadges(0);
                } else if (fragName.equals(getString(R.string.latest))) {
                    navigationView.setCheckedItem(R.id.nav_latest);
                    updateBadges(1);
                } else if (fragName.equals(getString(R.string.trending))) {
                    navigationView.setCheckedItem(R.id.nav_most);
                    updateBadges(2);
                } else if (fragName.equals(getString(R.string.categories))) {
                    navigationView.setCheckedItem(R.id.nav_category);
                    updateBadges(3);
                } else if (fragName.equals(getString(R.string.recently))) {
                    navigationView.setCheckedItem(R.id.nav_restore);
                    updateBadges(4);
                } else if (fragName.equals(getString(R.string.countries))) {
                    navigationView.setCheckedItem(R.id.nav_countries);
                    updateBadges(5);
                } else if (fragName.equals(getString(R.string.podcasts))) {
                    navigationView.setCheckedItem(R.id.nav_podcasts);
                    updateBadges(5);
                } else if (fragName.equals(getString(R.string.search))) {
                    navigationView.setCheckedItem(R.id.nav_home);
                    updateBadges(5);
                }
            }
            // The title becomes that fragment's tag, the same string showFragment set as title
            // when it was shown.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(fragName);
            }
            // The pop happens only after the drawer item, badges and title are updated.
            super.onBackPressed();
        } else {
            if (reviewInfo != null) {
                ReviewClient client = reviewManager;
                PlayReviewInfo playReviewInfo = (PlayReviewInfo) reviewInfo;
                s_2 flowTask;
                if (playReviewInfo.skipFlow) {
                    // Complete the flow immediately without showing the review dialog
                    flowTask = new s_2();
                    synchronized (flowTask.b) {
                        if (flowTask.a) {
                            throw new IllegalStateException("Task is already complete");
                        }
                        flowTask.a = true;
                        flowTask.d = null;
                    }
                    ((ListenerQueue) flowTask.c).flush(flowTask);
                } else {
                    // Play Core's dialog activity is started with the confirmation intent, the
                    // window's system UI visibility flags and a result receiver bound to the
                    // client's handler and completionSource, whose task becomes the flow task.
                    Intent reviewIntent = new Intent(this, PlayCoreDialogWrapperActivity.class);
                    reviewIntent.putExtra("confirmation_intent", playReviewInfo.confirmationIntent);
                    reviewIntent.putExtra("window_flags", getWindow().getDecorView().getWindowSystemUiVisibility());
                    ReviewTaskSource completionSource = new ReviewTaskSource();
                    reviewIntent.putExtra("result_receiver", new ReviewResultReceiver((Handler) client.handler, completionSource));
                    startActivity(reviewIntent);
                    flowTask = completionSource.task;
                }
                ReviewCompleteListener flowListener = new ReviewCompleteListener(this, 1);
                flowTask.a(flowListener);
            } else {
                Dialog onExitDialog = new Dialog(this);
                onExitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                onExitDialog.setContentView(R.layout.dialog_app_exit);

                // Close and cancel use DialogClickListener modes 3 and 4; the exit action uses
                // ExitDialogListener mode 8 with this activity.
                onExitDialog.findViewById(R.id.iv_close).setOnClickListener(new DialogClickListener(onExitDialog, 3));
                onExitDialog.findViewById(R.id.tv_cancel).setOnClickListener(new DialogClickListener(onExitDialog, 4));
                onExitDialog.findViewById(R.id.tv_do_exit).setOnClickListener(new ExitDialogListener(8, onExitDialog, this));

                // Background and animation are set before show(); the full-width, wrap-height
                // layout is applied after show() to the shown window.
                Objects.requireNonNull(onExitDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                onExitDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
                onExitDialog.show();
                onExitDialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Positions 0 to 4 light one badge, with text "", and clear the others, with text null; a
     * badge already in the wanted state is left alone. Example: updateBadges(2) activates trending
     * and deactivates whichever of home, latest, category and recent were active.
     */
    public final void updateBadges(int position) {
        if (position == 0) {
            if (!homeBadge.isActive()) {
                homeBadge.activate();
                homeBadge.setBadgeText("");
            }
        } else {
            if (homeBadge.isActive()) {
                homeBadge.deactivate();
                homeBadge.setBadgeText(null);
            }
        }
        if (position == 1) {
            if (!latestBadge.isActive()) {
                latestBadge.activate();
                latestBadge.setBadgeText("");
            }
        } else {
            if (latestBadge.isActive()) {
                latestBadge.deactivate();
                latestBadge.setBadgeText(null);
            }
        }
        if (position == 2) {
            if (!trendingBadge.isActive()) {
                trendingBadge.activate();
                trendingBadge.setBadgeText("");
            }
        } else {
            if (trendingBadge.isActive()) {
                trendingBadge.deactivate();
                trendingBadge.setBadgeText(null);
            }
        }

        if (position == 3) {
            if (!categoryBadge.isActive()) {
                categoryBadge.activate();
                categoryBadge.setBadgeText("");
            }
        } else {
            if (categoryBadge.isActive()) {
                categoryBadge.deactivate();
                categoryBadge.setBadgeText(null);
            }
        }

        if (position == 4) {
            if (!recentBadge.isActive()) {
                recentBadge.activate();
                recentBadge.setBadgeText("");
            }
        } else {
            if (recentBadge.isActive()) {
                recentBadge.deactivate();
                recentBadge.setBadgeText(null);
            }
        }
        // Position 5 deactivates all five; values above 5 or below 0 reach the same state through
        // the else branches.
        if (position == 5) {
            if (homeBadge.isActive()) {
                homeBadge.deactivate();
                homeBadge.setBadgeText(null);
            }
            if (latestBadge.isActive()) {
                latestBadge.deactivate();
                latestBadge.setBadgeText(null);
            }
            if (trendingBadge.isActive()) {
                trendingBadge.deactivate();
                trendingBadge.setBadgeText(null);
            }
            if (categoryBadge.isActive()) {
                categoryBadge.deactivate();
                categoryBadge.setBadgeText(null);
            }
            if (recentBadge.isActive()) {
                recentBadge.deactivate();
                recentBadge.setBadgeText(null);
            }
        }
    }

    public final void showFragment(Fragment fragment, String tag, FragmentManager fragmentManager) {
        // Each pop runs synchronously, so the back-stack count is 0 before the new transaction
        // starts.
        for (int i = fragmentManager.getBackStackEntryCount(); i > 0; i--) {
            fragmentManager.popBackStackImmediate();
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        // The dashboard replaces the container; other screens are added to the back stack
        if (!tag.equals(getString(R.string.dashboard))) {
            // With the count now 0 this hides the fragment at index 0 of the manager's list, and
            // the new screen is added over it.
            transaction.hide(fragmentManager.getFragments().get(fragmentManager.getBackStackEntryCount()));

            transaction.add(R.id.fragment, fragment, tag);
            // The entry added here is what onBackPressed pops to bring the hidden fragment back.
            transaction.addToBackStack(tag);
        } else {
            // Replace removes the current fragments, so the dashboard never has a back-stack entry
            // under it.
            transaction.replace(R.id.fragment, fragment, tag);
        }

        // commit() schedules the transaction; the title and panel updates below do not wait for
        // it.
        transaction.commit();

        // Update action bar title and collapse sliding panel
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(tag);
        }
        if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    /**
     * Logged in shows the profile item and turns the entry into logout with its icon; logged out
     * hides profile and shows login.
     */
    public final void updateLoginMenu() {
        if (loginMenuItem != null) {
            if (sessionManager.isLoggedIn()) {
                profileMenuItem.setVisible(true);
                loginMenuItem.setTitle(getResources().getString(R.string.logout));
                loginMenuItem.setIcon(getResources().getDrawable(R.drawable.ic_logout));
            } else {
                profileMenuItem.setVisible(false);
                loginMenuItem.setTitle(getResources().getString(R.string.login));
                loginMenuItem.setIcon(getResources().getDrawable(R.drawable.ic_login));
            }
        }
    }

    @Override
    public final void onResume() {
        // Refreshed before super.onResume so a login or logout made on another screen shows up.
        updateLoginMenu();
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        ProfileUpdateState.isAppOpen = Boolean.FALSE;

        // Stop the service and the sleep timer if the player is not playing
        if (PlayerService.player != null && !PlayerService.player.isPlaying()) {
            Intent playerServiceIntent = new Intent(getApplicationContext(), PlayerService.class);
            playerServiceIntent.setAction("action.ACTION_STOP");
            startService(playerServiceIntent);

            new CallbackHandler(this, 29);

            // Update SharedPreferences for timer status
            SharedPreferences sharedPref = getSharedPreferences("setting_app", 0);
            SharedPreferences.Editor editor = sharedPref.edit();
            Boolean isTimerOn = sharedPref.getBoolean("isTimerOn", false);

            if (Boolean.TRUE.equals(isTimerOn)) {
                Intent alarmIntent = new Intent(this, TimeReceiver.class);
                // Rebuilds the alarm's PendingIntent from the stored sleepTimeID request code
                // (default 0) and a TimeReceiver intent, then cancels both the intent and the
                // AlarmManager entry.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this,
                        ((SharedPreferences) sessionManager.sharedPreferences).getInt("sleepTimeID", 0), alarmIntent, PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                pendingIntent.cancel();
                alarmManager.cancel(pendingIntent);
                // The three timer keys are reset together and written with apply().
                editor.putBoolean("isTimerOn", false);
                editor.putLong("sleepTime", 0);
                editor.putInt("sleepTimeID", 0);
                editor.apply();
            }
        }
        // Runs on every destroy, whether or not the player branch ran, and before super.onDestroy.
        AppCleanup.release();
        super.onDestroy();
    }

}
