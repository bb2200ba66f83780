/*
 * Sets up a screen with a toolbar, an email field, a send button and a banner ad, after applying
 * theme, layout direction and window style to the activity. The toolbar's navigation and the send
 * button share ForgotPasswordClickListener, told apart by mode 0 and mode 1. The progress dialog
 * is only created and configured here, with setCancelable(false) so a back press cannot dismiss
 * it.
 */
package com.caltavex.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.AppCompat;
import androidx.nemosofts.AppCompatActivity;

import com.caltavex.R;

import helper.AppApiHelper;

import theme.ThemeUtils;

import ui.ForgotPasswordClickListener;

public class ForgotPasswordActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public EditText emailInput;
    public AppApiHelper adHelper;
    public static final int DEFAULT_STATE = 0;

    @Override
    public final int setLayoutResourceId() {
        return R.layout.activity_forgot_password;
    }
    
    @Override
    public final int setAppCompat() {
        return AppCompat.COMPAT();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Theme, direction and window style are applied right after super.onCreate and before any
        // view is looked up.
        ThemeUtils.applyTheme(ForgotPasswordActivity.this);
        ThemeUtils.applyDirection(ForgotPasswordActivity.this);
        ThemeUtils.applyWindowStyle(ForgotPasswordActivity.this);

        // Created before the views are wired because the last step of onCreate asks it to place a
        // banner in ll_adView.
        adHelper = new AppApiHelper(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new ForgotPasswordClickListener(this, 0));

        progressDialog = new ProgressDialog(ForgotPasswordActivity.this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);

        emailInput = findViewById(R.id.et_forgot_email);

        findViewById(R.id.ll_btn_forgot_send).setOnClickListener(new ForgotPasswordClickListener(this, 1));

        LinearLayout adView = findViewById(R.id.ll_adView);
        adHelper.showBannerAd(adView);
    }

}
