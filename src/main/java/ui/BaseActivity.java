/*
 * Sets up the shared shell layout with the session, consent and database helpers. It then wires
 * the drawer button and player controls to ShellClickListener instances told apart by an integer
 * kind. While started, the activity is registered on the event bus, and onItemChange refreshes the
 * pager, title, favourite icon, record state and rating for the playing item. onStart replays the
 * current play list item, so a returning screen shows any change made while it was stopped.
 * checkPermission reports whether recording may proceed and asks for access otherwise.
 */
package ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.caltavex.R;
import com.google.android.material.navigation.NavigationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.greenrobot.eventbus.ThreadMode;

import annotation.EventSubscribe;
import consent.ConsentManager;
import events.EventBusHelper;
import helper.AppApiHelper;
import helper.DBHelper;
import item.ItemRadio;
import session.SessionManager;
import state.ProfileUpdateState;

/**
 * Shell of the main screens: drawer, toolbar, bottom badges and the player panel. Subclasses inflate
 * their own layout into content_frame after super.onCreate.
 */
public class BaseActivity extends AppCompatActivity {

    // Set by each subclass, RadioBy and PodcastsBy with their ad callback
    public AppApiHelper apiHelper;
    public SessionManager sessionManager;
    public ConsentManager dataLoader;
    public DBHelper dbHelper;

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public SlidingUpPanelLayout slidingPanel;
    public Toolbar mainToolbar;
    public OfflineNotice offlineNotice;
    public LinearLayout adViewLayout;
    public View bottomNav;
    public BadgeView homeBadge, latestBadge, trendingBadge, categoryBadge, recentBadge;

    // Player panel; the pager's current item is the index of the shown item in the play list
    public ViewPager viewPager;
    public RatingBar ratingBar;
    public TextView playerTitle;
    public ImageView favButton, recordButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById returns null for ids absent from this layout, so every id looked up below
        // must exist in activity_base, or the listener calls that follow throw.
        setContentView(R.layout.activity_base);

        sessionManager = new SessionManager(this);
        dataLoader = new ConsentManager(this);
        dbHelper = new DBHelper(this);

        drawerLayout = findViewById(R.id.drawer_layout);
        slidingPanel = findViewById(R.id.sliding_layout);
        mainToolbar = findViewById(R.id.toolbar_main);
        // The toolbar becomes the action bar here, so subclasses can use getSupportActionBar once
        // super.onCreate returns.
        setSupportActionBar(mainToolbar);
        // Kind 0 is the drawer button; kinds 1 to 5 below are the player title, play, favourite,
        // record and rating bar.
        findViewById(R.id.iv_drawer).setOnClickListener(new ShellClickListener(this, 0));

        navigationView = findViewById(R.id.nav_view);
        // Inflating the drawer menu here supplies the item ids that BadgeClickListener looks up
        // with performIdentifierAction.
        navigationView.inflateMenu(R.menu.menu_drawer);

        offlineNotice = findViewById(R.id.tv_offline);
        adViewLayout = findViewById(R.id.ll_adView);
        bottomNav = findViewById(R.id.ll_bottom_nav);
        homeBadge = findViewById(R.id.badge_home);
        latestBadge = findViewById(R.id.badge_latest);
        trendingBadge = findViewById(R.id.badge_trending);
        categoryBadge = findViewById(R.id.badge_category);
        recentBadge = findViewById(R.id.badge_recent);
        // The dashboard is the first section shown
        homeBadge.activate();
        // Home starts highlighted and with its dot, shown as its label followed by " •".
        homeBadge.setBadgeText("");

        viewPager = findViewById(R.id.viewpager_player);
        ratingBar = findViewById(R.id.rb_player);
        playerTitle = findViewById(R.id.tv_player_title);
        favButton = findViewById(R.id.iv_fav);
        recordButton = findViewById(R.id.iv_record);
        playerTitle.setOnClickListener(new ShellClickListener(this, 1));
        findViewById(R.id.iv_play).setOnClickListener(new ShellClickListener(this, 2));
        favButton.setOnClickListener(new ShellClickListener(this, 3));
        recordButton.setOnClickListener(new ShellClickListener(this, 4));
        ratingBar.setOnRatingBarChangeListener(new ShellClickListener(this, 5));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with removal in onStop, so bus events reach this screen only
        // between the two.
        EventBusHelper.register(this);
        // An item may have changed while this screen was stopped
        if (ProfileUpdateState.playPosition < ProfileUpdateState.playList.size()) {
            onItemChange(ProfileUpdateState.playList.get(ProfileUpdateState.playPosition));
        }
    }

    @Override
    public void onStop() {
        EventBusHelper.unregister(this);
        super.onStop();
    }

    // The player service and the home list post the item that plays now
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onItemChange(ItemRadio item) {
        // indexOf relies on the item's equals. An item not in the list gives -1, which is clamped
        // to page 0.
        viewPager.setCurrentItem(Math.max(ProfileUpdateState.playList.indexOf(item), 0));
        playerTitle.setText(item.name);
        changeFavourite(item.isFavourite);
        recordButton.setSelected(ProfileUpdateState.isRecording);
        // An empty average shows no stars, e.g. "4" sets 4 and "" sets 0.
        ratingBar.setRating(TextUtils.isEmpty(item.averageRating) ? 0 : Float.parseFloat(item.averageRating));
    }

    public void changeFavourite(boolean isFavourite) {
        favButton.setSelected(isFavourite);
        // The selected state and the icon change together, so both follow isFavourite.
        favButton.setImageResource(isFavourite ? R.drawable.ic_fav_on : R.drawable.ic_fav);
    }

    // Recordings need the storage permission only before Android 10; it is asked for when missing.
    public Boolean checkPermission() {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // At API level 29 and above, or when access is already granted, true is returned with no
        // prompt.
        if (Build.VERSION.SDK_INT >= 29 || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Request code 101 identifies this request in onRequestPermissionsResult. Returning false
        // means recording cannot start until the user answers.
        requestPermissions(new String[]{permission}, 101);
        return false;
    }
}
