/*
 * Keeps the parent's view binding and then swaps the search view's query listener for a
 * CallbackHandler of kind 26.
 */
package search;

import android.view.View;

import app.callback.CallbackHandler;
import browse.SearchResultsFragment;

/**
 * The dashboard's search: the radio search results with their own query kind (CallbackHandler 26).
 */
public class SearchFragment extends SearchResultsFragment {
    @Override
    public void bind(View view) {
        super.bind(view);
        // This runs after super.bind, so this listener replaces any that the parent set on
        // searchView.
        searchView.setOnQueryTextListener(new CallbackHandler(this, 26));
    }
}
