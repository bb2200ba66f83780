/*
 * Lists radios for one type (categories, countries, banner, favourite or latest) named in the
 * launching intent along with an id and a display name. It runs inside the BaseActivity frame with
 * the drawer locked and the main toolbar and bottom navigation hidden. onCreate wires the
 * RecyclerView, two scroll listeners and a retry button, then calls loadRadios. loadRadios picks
 * the API action and cache key from the type and hands the request to a RadioTask whose callback
 * is a DispatchListener with code 24. updateEmptyState switches between the list and an empty view
 * that shows errorMessage. Back first collapses an expanded player panel, and a screen opened from
 * a push returns to MainActivity.
 */
package com.caltavex.activity;

import event.EqualizerChangeEvent;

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

import app.callback.CallbackHandler;
import app.callbacks.DispatchListener;
import app.ui.callback.MultiCallback;

import com.google.android.gms.ads.AdLoader;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.caltavex.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import helper.AppApiHelper;

import network.RadioResponse;

import java.util.ArrayList;

import events.EventBusHelper;

import org.greenrobot.eventbus.ThreadMode;

import ui.BaseActivity;
import ui.PaginationScrollListener;
import ui.RadioPanelListener;
import ui.RetryClickListener;
import ui.ScrollListener;

import adapter.RadioAdapter;

import task.RadioTask;

import annotation.EventSubscribe;

import session.SessionManager;

import callback.ResponseCallback;

public class RadioByActivity extends BaseActivity {

    public static final int DEFAULT_ZERO = 0;

    /**
     * onCreate overwrites type, id and name from intent extras. The "type" extra must be present,
     * because the equals calls on type would otherwise act on null. errorMessage is the text the
     * empty view displays.
     */
    public String type = "", id = "", name = "", errorMessage;

    /**
     * Raw list whose emptiness alone decides whether updateEmptyState shows the list or the empty
     * view.
     */
    public ArrayList radioList;
    public RecyclerView rv;
    public RadioAdapter adapter;
    public ProgressBar pb;

    public AdLoader adLoader;
    public SearchView searchView;
    public FloatingActionButton fab;
    public FrameLayout fl_empty;

    /**
     * Boxed flags. isPush is read through Boolean.TRUE.equals in onBackPressed; isOver, isLoading
     * and isScroll are not read or changed in this file.
     */
    public Boolean isOver = false, isLoading = false, isScroll = false, isPush = false;
    /**
     * Starts at 1 and is sent as the second argument of every request. loadRadios sends whatever
     * value it holds and never advances it.
     */
    public int page = 1;
    /**
     * Recomputed on every loadRadios call from the branch taken.
     */
    public String cacheKey = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout contentFrameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_radio_by, contentFrameLayout);

        // Hides and locks the shared BaseActivity chrome but keeps the banner ad area visible for
        // this screen.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mainToolbar.setVisibility(View.GONE);
        adViewLayout.setVisibility(View.VISIBLE);
        bottomNav.setVisibility(View.GONE);

        // Defaults to false when the intent has no "isPush" extra.
        isPush = getIntent().getBooleanExtra("isPush", false);
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");

        Toolbar toolbar_audio = findViewById(R.id.toolbar_audio);
        // The title is set on the toolbar before it becomes the support action bar, so the action
        // bar shows the passed name.
        toolbar_audio.setTitle(name);
        setSupportActionBar(toolbar_audio);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        sessionManager = new SessionManager(this);
        apiHelper = new AppApiHelper(this, new RadioPanelListener(this));
        apiHelper.showBannerAd(adViewLayout);

        radioList = new ArrayList<>();
        fl_empty = findViewById(R.id.fl_empty);
        fab = findViewById(R.id.fab);
        pb = findViewById(R.id.pb);
        rv = findViewById(R.id.rv);
        rv.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(1);
        rv.setLayoutManager(llm);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);

        // Two listeners on the same layout manager, told apart only by their codes 2 and 1.
        rv.addOnScrollListener(new ScrollListener(this, llm, 2));
        rv.addOnScrollListener(new PaginationScrollListener(this, llm, 1));

        // The floating button uses retry code 0, while the empty view's retry row uses code 1.
        fab.setOnClickListener(new RetryClickListener(this, 0));

        // Favourites need a login. Without one, no request is sent and the empty view shows the
        // login text.
        if (type.equals(getString(R.string.favourite))) {
            if (sessionManager.isLoggedIn()) {
                loadRadios();
            } else {
                errorMessage = getString(R.string.login);
                updateEmptyState();
            }
        } else {
            loadRadios();
        }

    }

    /**
     * Builds one request for the current type and page. cacheKey gets a per-type prefix plus the
     * name, so a category named "Jazz" gives "catJazz"; latest always uses "latest". The id goes
     * in the fourth slot for categories and countries and in the third slot for banners. The uid
     * comes from "setting_app" and is "" when absent; it is stored encoded and decrypted for every
     * type.
     */
    public final void loadRadios() {
        RadioResponse apiRequest;
        // When offline, only errorMessage and the views change. If radioList already holds items,
        // updateEmptyState keeps the list visible and the message never appears.
        if (apiHelper.isNetworkAvailable()) {
            // type is compared against localized resource strings, so the extra must match one
            // exactly. Any other value, including "", falls through to the latest branch.
            if (type.equals(getString(R.string.categories))) {
                cacheKey = "cat" + name;
                CallbackHandler handler = new CallbackHandler(this, 29);
                SharedPreferences sharedPreferences = getSharedPreferences("setting_app", 0);
                sharedPreferences.edit();
                apiRequest = apiHelper.buildRequest(
                        "cat_radio",
                        page,
                        "",
                        id,
                        "",
                        "",
                        handler.decrypt(sharedPreferences.getString("uid", "")),
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        null
                );
            } else if (type.equals(getString(R.string.countries))) {
                cacheKey = "cun" + name;
                CallbackHandler handler = new CallbackHandler(this, 29);
                SharedPreferences sharedPreferences = getSharedPreferences("setting_app", 0);
                sharedPreferences.edit();
                apiRequest = apiHelper.buildRequest(
                        "cou_radio",
                        page,
                        "",
                        id,
                        "",
                        "",
                        handler.decrypt(sharedPreferences.getString("uid", "")),
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        null
                );
            } else if (type.equals(getString(R.string.banner))) {
                cacheKey = "banner" + name;
                CallbackHandler handler = new CallbackHandler(this, 29);
                SharedPreferences sharedPreferences = getSharedPreferences("setting_app", 0);
                sharedPreferences.edit();
                apiRequest = apiHelper.buildRequest(
                        "banner_radio",
                        page,
                        id,
                        "",
                        "",
                        "",
                        handler.decrypt(sharedPreferences.getString("uid", "")),
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        null
                );
            } else if (type.equals(getString(R.string.favourite))) {
                // The favourite branch is the only one that fills the slot before the final null,
                // setting it to "radio"; it sends no id.
                cacheKey = "favourite" + name;
                CallbackHandler handler = new CallbackHandler(this, 29);
                SharedPreferences sharedPreferences = getSharedPreferences("setting_app", 0);
                sharedPreferences.edit();
                apiRequest = apiHelper.buildRequest(
                        "get_favourite",
                        page,
                        "",
                        "",
                        "",
                        "",
                        handler.decrypt(sharedPreferences.getString("uid", "")),
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "radio",
                        null
                );
            } else {
                // The latest branch ignores both id and name, so every latest screen shares the
                // single key "latest".
                cacheKey = "latest";
                CallbackHandler handler = new CallbackHandler(this, 29);
                SharedPreferences sharedPreferences = getSharedPreferences("setting_app", 0);
                sharedPreferences.edit();
                apiRequest = apiHelper.buildRequest(
                        "get_latest",
                        page,
                        "",
                        "",
                        "",
                        "",
                        handler.decrypt(sharedPreferences.getString("uid", "")),
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        null
                );
            }
            // A single task call serves all five branches, since each one leaves apiRequest
            // assigned.
            new RadioTask((ResponseCallback) new DispatchListener(this, 24), apiRequest).execute();
        } else {
            errorMessage = getString(R.string.err_internet_not_connected);
            updateEmptyState();
        }
    }

    /**
     * Declared final, so the list object stays the same for the activity's life; this file never
     * reads or fills it.
     */
    public final ArrayList pendingItems = new ArrayList<>();

    public final void updateEmptyState() {
        if (!radioList.isEmpty()) {
            rv.setVisibility(View.VISIBLE);
            pb.setVisibility(View.INVISIBLE);
            fl_empty.setVisibility(View.GONE);
        } else {
            pb.setVisibility(View.INVISIBLE);
            rv.setVisibility(View.GONE);
            fl_empty.setVisibility(View.VISIBLE);
            // Clearing first stops repeated calls, such as one per failed retry, from stacking
            // several empty rows.
            fl_empty.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.row_empty, null);
            TextView tv_msg = rowView.findViewById(R.id.tv_empty_msg);
            tv_msg.setText(errorMessage);
            // Retry code 1 is attached to a freshly inflated row each time, because the previous
            // row was just removed.
            rowView.findViewById(R.id.ll_empty_try).setOnClickListener(new RetryClickListener(this, 1));
            fl_empty.addView(rowView);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        final MenuItem menuItem = menu.findItem(R.id.menu_search);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        // searchListener is a field initializer, so it already exists when the framework first
        // builds the menu after construction.
        searchView.setOnQueryTextListener(searchListener);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Created with code 18 while the activity object is constructed, before onCreate runs.
     */
    public final MultiCallback searchListener = new MultiCallback(this, 18);

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Sending the up arrow through onBackPressed makes it follow the same panel and push rules
        // as the hardware back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // Only an EXPANDED panel is collapsed; that press does not leave the screen.
        if (slidingPanel.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            // A screen opened from a push may have no screen beneath it, so this path starts
            // MainActivity and finishes itself instead.
            if (Boolean.TRUE.equals(isPush)) {
                startActivity(new Intent(RadioByActivity.this, MainActivity.class));
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * As a sticky event, a posted equalizer change stays available until it is removed. Removing
     * it after refreshing stops it from being delivered again later.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEquilizerChange(EqualizerChangeEvent event) {
        // The adapter is null until a list has been assigned, and this file never assigns it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        EventBusHelper.getInstance().removeStickyEvent(event);
    }

}
