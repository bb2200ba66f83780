/*
 * Lists the podcasts for one id passed in the launching intent. It runs inside the shared base
 * layout with the drawer locked, the bottom navigation and main toolbar hidden, and a banner ad
 * shown. loadPodcasts sends a get_podcasts_by request with the current page, the id and the
 * decoded stored uid through RadioTask, answered through MultiCallback mode 16; offline it shows
 * the internet error through updateEmptyState. Two scroll listeners watch the list, search text
 * goes to CallbackHandler mode 16, and a sticky equalizer event redraws the adapter.
 */
package com.caltavex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.PodcastAdapter;

import app.callback.CallbackHandler;

import com.google.android.gms.ads.AdLoader;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.caltavex.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import events.EventBusHelper;

import app.ui.callback.MultiCallback;

import helper.AppApiHelper;

import java.util.ArrayList;

import event.EqualizerChangeEvent;

import network.RadioResponse;

import org.greenrobot.eventbus.ThreadMode;

import session.SessionManager;

import annotation.EventSubscribe;

import task.RadioTask;

import ui.BaseActivity;
import ui.PaginationScrollListener;
import ui.PodcastsAdCallback;
import ui.PodcastsClickListener;
import ui.ScrollListener;

public class PodcastsByActivity extends BaseActivity {

    /**
     * Replaced from the "id" and "name" extras in onCreate; getStringExtra returns null when an
     * extra is absent.
     */
    public String podcastsId, podcastsName;

    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public FloatingActionButton floatingButton;

    public String emptyMessage;
    public int pageNumber = 1;
    public Boolean isLoading;
    public Boolean isRefreshing = false;
    public Boolean isFetching = false;
    /**
     * Rebuilt as "podcasts" plus the name in onCreate and on each online load, e.g. name "News"
     * gives "podcastsNews", and a null name gives "podcastsnull".
     */
    public String cacheKey = "";

    /**
     * Fixed at false, so onBackPressed takes the normal back path instead of starting
     * MainActivity.
     */
    public final Boolean launchedFromMain = false;

    public ArrayList podcasts;

    public PodcastAdapter podcastAdapter;
    public RecyclerView recyclerView;

    public AdLoader adLoader;

    public SearchView searchView;

    public static final int DEFAULT_STATE = 0;

    public final ArrayList pendingItems = new ArrayList();

    // Constructor (initializes the loading flags and the podcast id and name)
    public PodcastsByActivity() {
        isLoading = false;
        isRefreshing = false;
        podcastsId = "";
        podcastsName = "";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout contentFrameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_podcasts_by, contentFrameLayout);

        // This screen reuses the base activity's layout, so the drawer, bottom navigation and main
        // toolbar are switched off and toolbar_audio becomes the action bar.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        bottomNav.setVisibility(View.GONE);
        adViewLayout.setVisibility(View.VISIBLE);
        mainToolbar.setVisibility(View.GONE);

        podcastsId = getIntent().getStringExtra("id");
        podcastsName = getIntent().getStringExtra("name");
        cacheKey = "podcasts" + podcastsName;

        Toolbar toolbar = findViewById(R.id.toolbar_audio);
        toolbar.setTitle(podcastsName);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        sessionManager = new SessionManager(this);
        // Built with PodcastsAdCallback, then used at once to show the banner in adViewLayout.
        apiHelper = new AppApiHelper(this, new PodcastsAdCallback(this));

        apiHelper.showBannerAd(adViewLayout);

        // Created before loadPodcasts so updateEmptyState can read it.
        podcasts = new ArrayList<>();
        emptyContainer = findViewById(R.id.fl_empty);
        floatingButton = findViewById(R.id.fab);
        progressBar = findViewById(R.id.pb);
        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(1);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // ScrollListener mode 1 and PaginationScrollListener mode 0 both receive every scroll of
        // the list and share the same layout manager.
        recyclerView.addOnScrollListener(new ScrollListener(this, llm, 1));
        recyclerView.addOnScrollListener(new PaginationScrollListener(PodcastsByActivity.this, llm, 0));

        // The fab uses PodcastsClickListener mode 0, fab_d mode 1 and the empty-state retry mode
        // 2.
        floatingButton.setOnClickListener(new PodcastsClickListener(this, 0));

        loadPodcasts();

        findViewById(R.id.fab_d).setOnClickListener(new PodcastsClickListener(this, 1));
    }

    @SuppressLint("RestrictedApi")
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        MenuItem searchItem = menu.findItem(R.id.menu_search);
        // The search item shows when there is room and collapses its action view when closed.
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(queryListener);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Initialized with the instance, so it exists before onCreateOptionsMenu attaches it to the
     * search view.
     */
    public final CallbackHandler queryListener = new CallbackHandler((Object) this, 16);

    // Update empty state view
    public final void updateEmptyState() {
        // The progress bar is hidden in both branches; the list shows when podcasts has entries,
        // otherwise a fresh row_empty with emptyMessage replaces the previous one.
        if (!podcasts.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            View rowView = inflater.inflate(R.layout.row_empty, null);

            TextView emptyMsg = rowView.findViewById(R.id.tv_empty_msg);
            emptyMsg.setText(emptyMessage);

            rowView.findViewById(R.id.ll_empty_try).setOnClickListener(new PodcastsClickListener(this, 2));

            emptyContainer.addView(rowView);
        }
    }

    // Handle back button press
    @Override
    public final void onBackPressed() {
        // An expanded sliding panel takes the first back press.
        if (slidingPanel.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            if (Boolean.TRUE.equals(launchedFromMain)) {
                Intent mainIntent = new Intent(PodcastsByActivity.this, MainActivity.class);
                startActivity(mainIntent);
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    public final void loadPodcasts() {
        // Offline, no request is sent; the message becomes the internet error and the empty view
        // is shown.
        if (apiHelper.isNetworkAvailable()) {
            cacheKey = "podcasts" + podcastsName;
            // The stored uid is read from "setting_app" and decoded by mode 29 before it is sent;
            // a missing uid passes "" to decrypt.
            CallbackHandler uidDecoder = new CallbackHandler(this, 29);
            SharedPreferences sharedPreferences = getSharedPreferences("setting_app", 0);
            sharedPreferences.edit();
            RadioResponse request = apiHelper.buildRequest("get_podcasts_by",
                    pageNumber,
                    podcastsId,
                    "",
                    "",
                    "",
                    uidDecoder.decrypt(sharedPreferences.getString("uid", "")),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    null
            );

            // MultiCallback mode 16 receives the response; it is a different class from the
            // CallbackHandler mode 16 used for search.
            RadioTask task = new RadioTask(new MultiCallback(this, 16), request);
            task.execute();
        } else {
            emptyMessage = getString(R.string.err_internet_not_connected);
            updateEmptyState();
        }

    }

    @EventSubscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEquilizerChange(EqualizerChangeEvent event) {
        // The adapter is only redrawn once it exists; the sticky event is removed in either case
        // so it is not handled again.
        if (podcastAdapter != null)
            podcastAdapter.notifyDataSetChanged();
        EventBusHelper.getInstance().removeStickyEvent(event);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow goes through onBackPressed so it also collapses an expanded panel first;
        // the super result is still returned.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
