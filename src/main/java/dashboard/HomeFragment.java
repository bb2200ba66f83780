/*
 * Home screen list: bind adds the search box, and loadData sends a home request for the current
 * page through HomeTask, or shows the offline row when there is no network.
 */
package dashboard;

import android.view.View;

import java.util.ArrayList;

import app.callback.CallbackHandler;
import app.ui.callback.MultiCallback;
import fragment.BaseListFragment;
import home.HomeAdapter;
import task.HomeTask;

/**
 * The home sections (HomeTask, CallbackHandler 21); its search box opens the radio search
 * (MultiCallback 21).
 */
public class HomeFragment extends BaseListFragment {
    /**
     * The same list object as items, not a copy, so clearing items for a retry empties it too.
     */
    public ArrayList sections = items;
    public HomeAdapter adapter;

    @Override
    public void bind(View view) {
        super.bind(view);
        // This must come after super.bind, because super.bind is what sets searchView.
        showSearch(new MultiCallback(this, 21));
    }

    @Override
    public void loadData() {
        if (methods.isNetworkAvailable()) {
            // The user id lets the server answer -2 for an account that no longer exists
            new HomeTask(new CallbackHandler(this, 21), request("home", "")).execute();
        } else {
            offline();
        }
    }
}
