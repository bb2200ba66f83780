/*
 * Shows the radios that match a search and lets the search box search again. bind fills the box
 * from the shared search text, which is stored with %20 for spaces and shown here with plain
 * spaces. loadData sends a "search_radio" request with that same stored text, so both methods
 * depend on ProfileUpdateState.searchText being set first.
 */
package browse;

import android.view.View;

import adapter.RadioAdapter;
import app.callback.CallbackHandler;
import app.ui.callback.MultiCallback;
import fragment.BaseListFragment;
import state.ProfileUpdateState;

/**
 * Radios matching the search text, paged (MultiCallback's default kind); its search box searches
 * again (CallbackHandler's default kind).
 */
public class SearchResultsFragment extends BaseListFragment {
    public RadioAdapter adapter;

    @Override
    public void bind(View view) {
        super.bind(view);
        searchView.setQuery(ProfileUpdateState.searchText.replace("%20", " "), false);
        showSearch(new CallbackHandler(this, 0));
    }

    @Override
    public void loadData() {
        load(new MultiCallback(this, 0), "search_radio", ProfileUpdateState.searchText);
    }
}
