/*
 * Runs the launch screen. It tints the splash background by the current theme page. It then either
 * jumps straight to MainActivity or checks the network and starts a configuration load. The
 * listener callbacks decide what happens next: onConnected reads the flags in ProfileUpdateState
 * and the stored preferences and picks, in order, the upgrade dialog, the maintenance dialog,
 * sign-in, a re-login or the main screen, while onError and onUnauthorized raise a blocking alert.
 * Each branch that navigates starts the next activity with FLAG_ACTIVITY_CLEAR_TOP and finishes
 * this one.
 */
package com.caltavex.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.nemosofts.envato.interfaces.EnvatoListener;
import androidx.nemosofts.theme.ThemeEngine;

import com.google.firebase.auth.FirebaseAuth;
import com.caltavex.R;

import helper.AppApiHelper;

import app.callback.CallbackHandler;

import app.callbacks.DispatchListener;

import task.LoadConfigTask;
import task.ProfileTask;


import state.ProfileUpdateState;

import session.SessionManager;

public class SplashActivity extends AppCompatActivity implements EnvatoListener {

    /**
     * Zero is passed as the numeric arguments of the login request and of ProfileTask.
     */
    public static final int DEFAULT_VALUE = 0;
    public AppApiHelper utils;
    public SessionManager session;
    public ProgressBar progressBar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        utils = new AppApiHelper(this);

        session = new SessionManager(this);
        // Loads the persisted setting into the static ProfileUpdateState field each time the
        // splash is created.
        ProfileUpdateState.savedSetting = session.getSavedSetting();

        progressBar = findViewById(R.id.pb_splash);
        View view = findViewById(R.id.rl_splash);
        int color;
        // Theme pages 1, 2 and 3 map to the dark, grey and blue backgrounds; any other page, or
        // any exception from ThemeEngine, falls back to the classic background, so color is always
        // assigned before setBackgroundColor.
        try {
            int ThemePage = new ThemeEngine(SplashActivity.this).getThemePage();
            switch (ThemePage) {
                case 1:
                    color = ContextCompat.getColor(this, R.color.md_dark_background);
                    break;
                case 2:
                    color = ContextCompat.getColor(this, R.color.md_grey_background);
                    break;
                case 3:
                    color = ContextCompat.getColor(this, R.color.md_blue_background);
                    break;
                default:
                    color = ContextCompat.getColor(this, R.color.md_classic_background);
                    break;
            }
        } catch (Exception e) {
            color = ContextCompat.getColor(this, R.color.md_classic_background);
        }
        view.setBackgroundColor(color);

        // Configuration loading is skipped only when a PlayerService instance exists and isAppOpen
        // is set; if either is missing, startLoading runs.
        if (PlayerService.getInstance() != null && ProfileUpdateState.isAppOpen) {
            openMain();
        } else {
            startLoading();
        }
    }

    @Override
    public void onStartPairing() {
        // The spinner is hidden again by onConnected, onError and onUnauthorized.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConnected() {
        progressBar.setVisibility(View.GONE);
        // Branch order matters: a pending upgrade wins over maintenance, and maintenance wins over
        // login routing. Boolean.TRUE.equals treats a null flag as false, and the upgrade dialog
        // opens only when isUpdate is true and updateVersionCode is anything but 6.
        if (Boolean.TRUE.equals(ProfileUpdateState.isUpdate) && ProfileUpdateState.updateVersionCode != 6) {
            Intent intent = new Intent(SplashActivity.this, DialogActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("from", "upgrade");
            startActivity(intent);
            finish();
        } else if (Boolean.TRUE.equals(ProfileUpdateState.isMaintenance)) {
            Intent intent = new Intent(SplashActivity.this, DialogActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("from", "maintenance");
            startActivity(intent);
            finish();
        } else if(Boolean.TRUE.equals(((SharedPreferences) session.sharedPreferences).getBoolean("firstopen", true))) {
            if (Boolean.TRUE.equals(ProfileUpdateState.isLoginOn)) {
                Intent intent_main = new Intent(SplashActivity.this, SignInActivity.class);
                intent_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent_main.putExtra("from", "");
                startActivity(intent_main);
                finish();
            } else {
                session.setFirstOpen(false);
                openMain();
            }
        } else {
            // autologin defaults to false, so a returning user who has not set it waits 2000 ms
            // before being sent to SignInActivity.
            if(Boolean.FALSE.equals(((SharedPreferences) session.sharedPreferences).getBoolean("autologin", false))) {
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent(SplashActivity.this, SignInActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("from", "");
                    startActivity(intent);
                    finish();
                }, 2000);
            } else {
                // Any login type other than Google goes through loginUser as Normal with an empty
                // id.
                if(session.getLoginType().equals("Google")) {
                    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                    // When firebaseAuth.getCurrentUser() is null, the stored login is cleared and main opens
                    // without a login request.
                    if (firebaseAuth.getCurrentUser() != null) {
                        // The stored auth id is kept encoded and is decoded before login
                        loginUser("Google", ((CallbackHandler) session.encryption).decrypt(
                                ((SharedPreferences) session.sharedPreferences).getString("auth_id", "")));
                    } else {
                        session.setLogin(false);
                        openMain();
                    }
                }else {
                    loginUser("Normal", "");
                }
            }
        }
    }

    @Override
    public void onReconnect() {
        Toast.makeText(SplashActivity.this, "Please wait a minute", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError() {
        progressBar.setVisibility(View.GONE);
        // The title here is err_server, which is not one of showAlert's retry titles, so this
        // alert offers only Exit.
        showAlert(getString(R.string.err_server), getString(R.string.err_server_not_connected));
    }

    @Override
    public void onUnauthorized(String message) {
        progressBar.setVisibility(View.GONE);
        showAlert(getString(R.string.err_unauthorized_access), message);
    }

    /**
     * The dialog cannot be cancelled, so the user must press a button. Retry re-runs startLoading
     * and appears only when the title equals the internet-not-connected or server-not-connected
     * string; Exit always appears. Example: startLoading while offline passes
     * err_internet_not_connected, so both buttons show.
     */
    public void showAlert(String title, String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(SplashActivity.this);
        alert.setTitle(title);
        alert.setMessage(message);
        alert.setCancelable(false);
        if (title.equals(getString(R.string.err_internet_not_connected)) || title.equals(getString(R.string.err_server_not_connected))) {
            alert.setPositiveButton(getString(R.string.retry), (dialog, which) -> {
                dialog.dismiss();
                startLoading();
            });
        }
        alert.setNegativeButton(getString(R.string.exit), (dialog, which) -> finish());
        alert.create().show();
    }

    public void startLoading() {
        boolean isNetworkAvailable = utils.isNetworkAvailable();
        if (isNetworkAvailable) {
            LoadConfigTask profileTask = new LoadConfigTask(this, new DispatchListener(this, 25));
            profileTask.execute();
        } else {
            showAlert(getString(R.string.err_internet_not_connected), getString(R.string.err_try_internet_connected));
        }
    }

    /**
     * Builds a user_login request from the stored email and user id, plus the given id and login
     * type. When offline it does not retry: it marks the session logged out and opens main anyway.
     */
    public void loginUser(String logedBy, String userId) {
        boolean isNetworkAvailable = utils.isNetworkAvailable();
        if (isNetworkAvailable) {
            ProfileTask profileTask = new ProfileTask(new SessionManager(8, this, userId, logedBy), utils.buildRequest(
                    "user_login",
                    DEFAULT_VALUE, "", "", "", "", "",
                    "", session.getEmail(), "",
                    "", session.getUserId(),
                    userId,
                    logedBy, null), DEFAULT_VALUE
            );
            profileTask.execute();
        } else {
            Toast.makeText(SplashActivity.this, getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
            session.setLogin(false);
            openMain();
        }
    }

    /**
     * CLEAR_TOP together with finish keeps the splash out of reach of Back once main is shown.
     */
    public void openMain(){
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
