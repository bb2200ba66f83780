/*
 * Maps a badge's mode to a drawer menu id through ITEMS and asks the activity's navigation menu to
 * perform that item, so a badge tap and a drawer tap run the same handler.
 */
package ui;

import android.view.View;

import com.caltavex.R;
import com.caltavex.activity.MainActivity;

/**
 * Bottom badges of MainActivity, mode = badge position (0 home, 1 latest, 2 trending,
 * 3 categories, 4 recent): each runs its drawer item (CallbackHandler.onMenuItemSelected).
 */
public class BadgeClickListener implements View.OnClickListener {
    static final int[] ITEMS = {R.id.nav_home, R.id.nav_latest, R.id.nav_most, R.id.nav_category, R.id.nav_restore};

    public final MainActivity activity;
    public final int mode;

    public BadgeClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // mode must be 0 to 4, or indexing ITEMS throws. The flag 0 passes no extra options.
        activity.navigationView.getMenu().performIdentifierAction(ITEMS[mode], 0);
    }
}
