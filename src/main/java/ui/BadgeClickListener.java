package ui;

import android.view.View;

import com.caltavex.R;
import com.caltavex.activity.MainActivity;

import fragment.CategoriesFragment;
import fragment.DashboardFragment;
import fragment.TrendingFragment;
import fragments.FragmentRecent;
import home.PodcastListFragment;

/**
 * Bottom badges of MainActivity, mode = badge position (0 home, 1 latest, 2 trending,
 * 3 categories, 4 recent); the same sections as the drawer items. An active badge's section
 * already shows, so only the drawer check and badges are set again.
 */
public class BadgeClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int mode;

    public BadgeClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        MainActivity a = activity;
        switch (mode) {
            case 0:
                if (!a.homeBadge.isActive())
                    a.showFragment(new DashboardFragment(), a.getString(R.string.dashboard), a.fragmentManager);
                a.navigationView.setCheckedItem(R.id.nav_home);
                break;
            case 1:
                if (!a.latestBadge.isActive())
                    a.showFragment(new PodcastListFragment(), a.getString(R.string.latest), a.fragmentManager);
                a.navigationView.setCheckedItem(R.id.nav_latest);
                break;
            case 2:
                if (!a.trendingBadge.isActive())
                    a.showFragment(new TrendingFragment(), a.getString(R.string.trending), a.fragmentManager);
                a.navigationView.setCheckedItem(R.id.nav_most);
                break;
            case 3:
                if (!a.categoryBadge.isActive())
                    a.showFragment(new CategoriesFragment(), a.getString(R.string.categories), a.fragmentManager);
                a.navigationView.setCheckedItem(R.id.nav_category);
                break;
            case 4:
                if (!a.recentBadge.isActive())
                    a.showFragment(new FragmentRecent(), a.getString(R.string.recently), a.fragmentManager);
                a.navigationView.setCheckedItem(R.id.nav_restore);
                break;
        }
        a.updateBadges(mode);
    }
}
