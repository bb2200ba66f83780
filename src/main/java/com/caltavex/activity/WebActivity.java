/*
 * Displays a web page in a WebView. The URL and toolbar title come from the web_url and page_title
 * intent extras. Page navigation is handled by AppWebViewClient, and load progress feeds the
 * progress bar through ProgressChromeClient. Back walks the WebView history before leaving the
 * activity.
 */
package com.caltavex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.AppCompat;
import androidx.nemosofts.AppCompatActivity;
import androidx.nemosofts.view.h_2;

import com.caltavex.R;

import helper.AppApiHelper;

import theme.ThemeUtils;

import java.util.Objects;

import handler.ProgressChromeClient;
import handler.AppWebViewClient;

public class WebActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyTheme(WebActivity.this);
        ThemeUtils.applyStatusBar(WebActivity.this);

        Intent intent = getIntent();
        String web_url = intent.getStringExtra("web_url");
        String page_title = intent.getStringExtra("page_title");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Support Actionbar navigation
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new h_2(this, 11));
        setTitle(page_title);

        ProgressBar progress = findViewById(R.id.pb_web);
        webView= findViewById(R.id.web);
        webView.setWebViewClient(new AppWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient(progress));
        // JavaScript is enabled before loadUrl, so the first page already runs with it.
        webView.getSettings().setJavaScriptEnabled(true);
        // requireNonNull throws NullPointerException when the web_url extra is missing, which ends
        // onCreate before the banner ad is set up.
        webView.loadUrl(Objects.requireNonNull(web_url));

        LinearLayout llAdView = findViewById(R.id.ll_adView);
        new AppApiHelper(this).showBannerAd(llAdView);
    }

    @Override
    public void onBackPressed() {
        // Example: after following two links, two Back presses return to the first page and a
        // third closes the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        }else{
            super.onBackPressed();
        }

    }

    @Override
    public int setLayoutResourceId() {
        return R.layout.activity_web;
    }

    @Override
    public int setAppCompat() {
        return AppCompat.COMPAT();
    }
}
