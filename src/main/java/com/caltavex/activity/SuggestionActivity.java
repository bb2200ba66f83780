/*
 * Shows a suggestion form with title and description fields, an optional image and a banner ad,
 * and keeps the screen on while it is open. Clicks on the image area and on the submit button go
 * to two SuggestionClickListener instances, built with 1 and 2. onActivityResult accepts only
 * request code 1; it stores the picked image's path in imagePath and previews the bitmap.
 * onRequestPermissionsResult warns the user when permission request 102 is refused.
 */
package com.caltavex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.AppCompat;
import androidx.nemosofts.AppCompatActivity;

import com.caltavex.R;

import helper.AppApiHelper;

import handler.SuggestionClickListener;

import theme.ThemeUtils;

import java.io.IOException;

import session.SessionManager;

public class SuggestionActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public TextView descriptionView, titleView;
    public AppApiHelper utils;
    public ProgressDialog my_dialog;
    public ImageView imageView;
    public SessionManager session;
    /**
     * Stays empty until an image result arrives; a later pick replaces it.
     */
    public String imagePath = "";

    @Override
    @SuppressWarnings("all")
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the display awake for as long as this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        ThemeUtils.applyTheme(SuggestionActivity.this);
        ThemeUtils.applyStatusBar(SuggestionActivity.this);

        utils = new AppApiHelper(this);
        session = new SessionManager(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The Up listener, which only finishes the activity, is attached only when an action bar
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(v -> finish());
        }

        // Built once with the loading text and made non-cancelable, so Back cannot dismiss it
        // while it is shown.
        my_dialog = new ProgressDialog(this, R.style.dialogTheme);
        my_dialog.setMessage(getResources().getString(R.string.loading));
        my_dialog.setCancelable(false);

        imageView = findViewById(R.id.iv_sugg);
        descriptionView = findViewById(R.id.et_description);
        titleView = findViewById(R.id.et_title);
        findViewById(R.id.ll_sugg).setOnClickListener(new SuggestionClickListener(this, 1));

        findViewById(R.id.button_sugg_submit).setOnClickListener(new SuggestionClickListener(this, 2));

        LinearLayout llAdView = findViewById(R.id.ll_adView);
        utils.showBannerAd(llAdView);

    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // All four checks must pass; a cancelled pick or an empty result leaves imagePath and the
        // preview unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK  && intent != null && intent.getData() != null) {
            Uri uri = intent.getData();
            // The path is stored before decoding, so if getBitmap throws an IOException the new
            // path is kept but the preview stays as it was.
            imagePath = utils.getPathFromUri(uri);
            Bitmap bitmap;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                imageView.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 102) {
            // Only the first result is checked, and an empty grantResults array counts as refused.
            boolean READ = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (!READ) {
                Toast.makeText(this, getResources().getString(R.string.err_cannot_use_features), Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public int setLayoutResourceId() {
        return R.layout.activity_suggestion;
    }

    @Override
    public int setAppCompat() {
        return AppCompat.COMPAT();
    }
}
