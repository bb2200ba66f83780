/*
 * Shows the app's own full-screen ad layout and exposes its container as adLayout. The close icon
 * and the ad image get ShellClickListener with codes 10 and 11, and those listeners hold the
 * behaviour for hiding the ad and leaving.
 */
package com.caltavex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.caltavex.R;

import ui.ShellClickListener;

/**
 * The app's own full-screen ad. Closing it or tapping it hides the ad (DispatchListener hideAds /
 * onSuccess) and leaves.
 */
public class CustomAdsActivity extends Activity {

    public View adLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_ads);
        adLayout = findViewById(R.id.ll_custom_ads);
        findViewById(R.id.iv_custom_ads_close).setOnClickListener(new ShellClickListener(this, 10));
        findViewById(R.id.iv_custom_ads).setOnClickListener(new ShellClickListener(this, 11));
    }
}
