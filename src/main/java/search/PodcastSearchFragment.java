package search;

import android.view.View;
import android.widget.FrameLayout;

import app.callback.CallbackHandler;
import home.RadioListFragment;
import state.ProfileUpdateState;

/**
 * Podcasts matching the search text, paged (CallbackHandler's default kind); a tap opens the
 * podcast.
 */
public class PodcastSearchFragment extends RadioListFragment {
    public FrameLayout emptyLayout;

    @Override
    public void bind(View view) {
        super.bind(view);
        emptyLayout = emptyView;
    }

    @Override
    public void loadData() {
        load(new CallbackHandler(this, 0), "search_podcast", ProfileUpdateState.searchText);
    }
}
