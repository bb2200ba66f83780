/*
 * Hosts a recordings list. onCreate themes the activity, sets up the toolbar with navigation
 * handled by h_2 code 9, prepares an empty list, a progress bar and a RecyclerView, then starts a
 * RecorderTask with code 1 and shows a banner ad. Leaving through back or destruction stops and
 * then releases the static RecorderService.instance, and any exception there, including a null
 * instance, is only logged.
 */
package com.caltavex.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.AppCompat;
import androidx.nemosofts.AppCompatActivity;
import androidx.nemosofts.view.h_2;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recorder.RecorderService;

import com.caltavex.R;

import helper.AppApiHelper;

import theme.ThemeUtils;

import java.util.ArrayList;

import ui.RecorderTask;

import adapter.RecorderAdapter;

public class RecorderActivity extends AppCompatActivity {

    public static final int DEFAULT_ZERO = 0;

    /**
     * items starts empty here; adapter is never assigned in this file.
     */
    public ArrayList items;
    public RecyclerView rv;
    public RecorderAdapter adapter;
    public ProgressBar pb;

    @Override
    public final int setAppCompat() {
        return AppCompat.COMPAT();
    }

    @Override
    public final int setLayoutResourceId() {
        return R.layout.activity_recorder;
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
        toolbar.setNavigationOnClickListener(new h_2(this, 9));

        items = new ArrayList<>();
        pb = findViewById(R.id.pb);
        rv = findViewById(R.id.rv);

        LinearLayoutManager llm = new LinearLayoutManager(1);
        rv.setLayoutManager(llm);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setHasFixedSize(true);

        // If starting the task fails, the error is logged and setup continues, so the banner is
        // still shown.
        try {
            new RecorderTask(this, 1).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayout ll_adView = findViewById(R.id.ll_adView);
        new AppApiHelper(this).showBannerAd(ll_adView);

    }

    @Override
    public final void onBackPressed() {
        try {
            // Stop comes before release. A null instance throws a NullPointerException that the
            // catch below absorbs.
            RecorderService.instance.stopRecording();
            RecorderService.instance.release();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // Runs after the cleanup attempt whether or not it failed.
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        try {
            // Repeats the back-press cleanup so it also runs when the activity ends some other
            // way. After a back press both attempts run, and any exception from the second is
            // caught and logged.
            RecorderService.instance.stopRecording();
            RecorderService.instance.release();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        super.onDestroy();
    }
}
