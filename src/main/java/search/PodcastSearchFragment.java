/*
 * Loads one page through the inherited load, using the method "search_podcast" and the shared
 * search text, answered by a CallbackHandler of kind 0 bound to this fragment.
 */
package search;

import app.callback.CallbackHandler;
import home.RadioListFragment;
import state.ProfileUpdateState;

/**
 * Podcasts matching the search text, paged (CallbackHandler's default kind); a tap opens the
 * podcast.
 */
public class PodcastSearchFragment extends RadioListFragment {
    @Override
    public void loadData() {
        load(new CallbackHandler(this, 0), "search_podcast", ProfileUpdateState.searchText);
    }
}
