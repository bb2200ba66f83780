/*
 * Home screen whose search box hands its query events to a DispatchListener of kind 0.
 */
package fragment;

import android.view.View;

import app.callbacks.DispatchListener;
import dashboard.HomeFragment;

/**
 * The main screen's first section: home, whose search box opens search.SearchFragment
 * (DispatchListener.m).
 */
public class DashboardFragment extends HomeFragment {
    @Override
    public void bind(View view) {
        super.bind(view);
        // Attached only after super.bind has run on this view.
        searchView.setOnQueryTextListener(new DispatchListener(this, 0));
    }
}
