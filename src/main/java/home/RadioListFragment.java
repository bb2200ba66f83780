package home;

import adapter.EntryAdapter;
import app.ui.callback.MultiCallback;
import fragment.BaseListFragment;

/**
 * The banners, paged (MultiCallback 23); a tap opens the banner's radios.
 */
public class RadioListFragment extends BaseListFragment {
    public EntryAdapter adapter;
    public int adInterval = 6;

    @Override
    public void loadData() {
        load(new MultiCallback(this, 23), "banner_list", "");
    }
}
