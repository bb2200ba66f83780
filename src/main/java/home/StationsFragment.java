package home;

import adapter.RadioAdapter;
import app.ui.callback.MultiCallback;
import fragment.BaseListFragment;

/**
 * Stations, one page of the trending radios (MultiCallback 24); a tap plays.
 */
public class StationsFragment extends BaseListFragment {
    public RadioAdapter adapter;

    @Override
    public void loadData() {
        load(new MultiCallback(this, 24), "get_trending", "");
    }
}
