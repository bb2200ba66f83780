/*
 * Latest-radios list: each load requests get_latest, and MultiCallback kind 22 handles the answer.
 * PodcastListListener reads the adapter field.
 */
package home;

import adapter.RadioAdapter;
import app.ui.callback.MultiCallback;
import fragment.BaseListFragment;

/**
 * The drawer's Latest list: the latest radios, paged (MultiCallback 22); a tap plays.
 */
public class PodcastListFragment extends BaseListFragment {
    public RadioAdapter adapter;

    @Override
    public void loadData() {
        load(new MultiCallback(this, 22), "get_latest", "");
    }
}
