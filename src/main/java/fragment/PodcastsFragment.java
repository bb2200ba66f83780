/*
 * Podcast list that loads its pages from podcast_list through CallbackHandler kind 0, with a
 * search box handled by CallbackHandler kind 23.
 */
package fragment;

import android.view.View;

import app.callback.CallbackHandler;
import search.PodcastSearchFragment;

/**
 * All podcasts, paged; its search box opens the podcast search (CallbackHandler 23).
 */
public class PodcastsFragment extends PodcastSearchFragment {
    @Override
    public void bind(View view) {
        super.bind(view);
        showSearch(new CallbackHandler(this, 23));
    }

    @Override
    public void loadData() {
        // Each load passes an empty extra argument.
        load(new CallbackHandler(this, 0), "podcast_list", "");
    }
}
