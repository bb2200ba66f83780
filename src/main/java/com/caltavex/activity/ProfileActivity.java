/*
 * Shows the user's profile screen. onCreate applies the theme, sets up the toolbar, a loading
 * dialog, the name, email and image views and the row click handlers, then either requests the
 * profile or asks the helper for the default profile. loadProfile builds a "user_profile" request
 * carrying the session's user id and runs it in a ProfileTask, whose result goes to a
 * DispatchListener bound to this activity with code 22. onResume reloads once whenever the shared
 * ProfileUpdateState.pendingRefresh flag is set. loadProfile depends on api and session, so it
 * must not run before onCreate assigns them.
 */
package com.caltavex.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.AppCompat;
import androidx.nemosofts.AppCompatActivity;

import com.caltavex.R;

import app.callbacks.DispatchListener;

import helper.AppApiHelper;

import theme.ThemeUtils;

import ui.ProfileClickListener;

import task.ProfileTask;

import state.ProfileUpdateState;

import session.SessionManager;

public class ProfileActivity extends AppCompatActivity {

    /**
     * Fills the second buildRequest argument, the slot RadioByActivity uses for its page number.
     */
    public static final int DEFAULT_FLAG = 0;

    public AppApiHelper api;
    public SessionManager session;
    public TextView tv_name, tv_email;
    public ProgressDialog pd;
    public ImageView iv_profile;

    @Override
    public final int setAppCompat() {
        return AppCompat.COMPAT();
    }

    @Override
    public final int setLayoutResourceId() {
        return R.layout.activity_profile;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeUtils.applyTheme(this);
        ThemeUtils.applyStyle(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Every clickable view gets a ProfileClickListener bound to this activity, and only the
        // integer differs: 0 here for navigation, 1 to 6 for the rows below.
        toolbar.setNavigationOnClickListener(new ProfileClickListener(this, 0));

        this.api = new AppApiHelper(this);
        this.session = new SessionManager(this);

        // Not cancelable, so back cannot dismiss it while it is showing.
        pd = new ProgressDialog(this, R.style.dialogTheme);
        pd.setMessage(getResources().getString(R.string.loading));
        pd.setCancelable(false);

        tv_name = findViewById(R.id.tv_profile_name);
        tv_email = findViewById(R.id.tv_profile_email);
        iv_profile = findViewById(R.id.iv_profile);

        // Both checks must pass before a request is sent. A logged-in session whose user id is ""
        // shows the default profile rather than sending a blank uid.
        if (session.isLoggedIn() && !session.getUserId().equals("")) {
            loadProfile();
        } else {
            api.showDefaultProfile();
        }

        findViewById(R.id.rl_profile).setOnClickListener(new ProfileClickListener(this, 1));
        findViewById(R.id.iv_notifications).setOnClickListener(new ProfileClickListener(this, 2));
        findViewById(R.id.ll_policy).setOnClickListener(new ProfileClickListener(this, 3));
        findViewById(R.id.ll_terms).setOnClickListener(new ProfileClickListener(this, 4));
        findViewById(R.id.ll_trash).setOnClickListener(new ProfileClickListener(this, 5));
        findViewById(R.id.ll_logout).setOnClickListener(new ProfileClickListener(this, 6));

        LinearLayout ll_adView = findViewById(R.id.ll_adView);
        this.api.showBannerAd(ll_adView);
    }

    @Override
    public final void onResume() {
        // Boolean.TRUE.equals also tolerates a null flag. The flag is cleared before the reload,
        // so one signal gives exactly one reload.
        if (Boolean.TRUE.equals(ProfileUpdateState.pendingRefresh)) {
            ProfileUpdateState.pendingRefresh = Boolean.FALSE;
            loadProfile();
        }
        super.onResume();
    }

    public final void loadProfile() {
        if (api.isNetworkAvailable()) {
            // Only the action name, the flag and the user id in the seventh slot carry values;
            // every other slot is "" and the last is null.
            new ProfileTask(new DispatchListener(this, 22),
                    api.buildRequest(
                            "user_profile",
                            DEFAULT_FLAG,
                            "",
                            "",
                            "",
                            "",
                            session.getUserId(),
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            null
                    ),
                    1).execute();
        } else {
            // When offline, no request is sent and the views keep what they already show.
            Toast.makeText(this, getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
        }
    }
}
