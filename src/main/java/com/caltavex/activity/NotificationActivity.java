/*
 * Shows a paged list of notifications for the signed-in user, with a banner ad. onCreate wires the
 * toolbar, list, progress bar and empty container, then calls loadNotifications. When online it
 * sends a get_notification request with the current page and the session's user id through
 * NotificationTask, which reports back through CallbackHandler mode 15. Offline it sets an
 * internet error message and calls refreshView, which shows the list or an empty-state row
 * depending on whether notifications holds anything.
 */
package com.caltavex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.AppCompat;
import androidx.nemosofts.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltavex.R;

import adapter.NotificationAdapter;

import app.callback.CallbackHandler;

import helper.AppApiHelper;

import java.util.ArrayList;

import loader.NotificationTask;

import network.RadioResponse;

import session.SessionManager;

import ui.NotificationClickListener;
import ui.ScrollListener;

public class NotificationActivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public FrameLayout emptyContainer;

    /**
     * Starts as the no-notification text and is swapped for the internet error when offline;
     * refreshView shows whatever it holds at that moment.
     */
    public String emptyMessage;
    /**
     * Page number sent with each request, starting at 1.
     */
    public int pageNumber = 1;
    public Boolean isLoading;
    public Boolean isRefreshing = false;

    public ArrayList notifications;

    public NotificationAdapter notificationAdapter;
    public RecyclerView recyclerView;

    public AppApiHelper adHelper;
    public SessionManager sessionManager;

    public static final int DEFAULT_STATE = 0;

    // Constructor
    public NotificationActivity() {
        // isRefreshing is already false from its initializer; isLoading gets its first value here.
        isLoading = false;
        isRefreshing = false;
    }

    @Override
    public final int setLayoutResourceId() {
        return R.layout.activity_notification;
    }
    
    @Override
    public final int setAppCompat() {
        return AppCompat.COMPAT();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new NotificationClickListener(this, 0));

        adHelper = new AppApiHelper(NotificationActivity.this);
        sessionManager = new SessionManager(this);

        // Created empty before the first load, so refreshView can test it even before any response
        // arrives.
        notifications = new ArrayList<>();
        emptyMessage = getString(R.string.no_notification);
        emptyContainer = findViewById(R.id.fl_empty);
        recyclerView = findViewById(R.id.rv);
        progressBar = findViewById(R.id.pb);

        LinearLayoutManager llm = new LinearLayoutManager(1);
        recyclerView.setLayoutManager(llm);

        recyclerView.addOnScrollListener(new ScrollListener(NotificationActivity.this, llm, 0));

        loadNotifications();

        LinearLayout adLayout_header = findViewById(R.id.ll_adView);
        adHelper.showBannerAd(adLayout_header);
    }

    public final void loadNotifications() {
        RadioResponse response;
        // Only the page and the user id carry values; every other text field is empty and the last
        // argument is null.
        if (adHelper.isNetworkAvailable()) {
            response = adHelper.buildRequest("get_notification",
                    pageNumber,
                    "",
                    "",
                    "",
                    "",
                    sessionManager.getUserId(),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    null
            );

            new NotificationTask(new CallbackHandler((Object) this, 15), response).execute();
        } else {
            emptyMessage = getString(R.string.err_internet_not_connected);
            refreshView();
        }
    }

    public final void refreshView() {
        // The progress bar is hidden on both branches, so each call ends the loading state whether
        // or not items arrived.
        if (!notifications.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Old rows are removed first, so repeated calls leave a single empty row instead of
            // stacking them.
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            View rowView = inflater.inflate(R.layout.row_empty, null);
            TextView emptyMsg = rowView.findViewById(R.id.tv_empty_msg);
            emptyMsg.setText(emptyMessage);
            // The retry area uses NotificationClickListener mode 1; mode 0 is the toolbar's
            // navigation.
            rowView.findViewById(R.id.ll_empty_try).setOnClickListener(new NotificationClickListener(this, 1));
            emptyContainer.addView(rowView);
        }
    }

}
