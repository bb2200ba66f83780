package fragment;

import android.view.View;
import android.widget.FrameLayout;

import adapter.CountryAdapter;
import app.callback.CallbackHandler;

/**
 * Countries, paged (CallbackHandler 22); a tap opens the country's radios.
 */
public class CountriesFragment extends BaseListFragment {
    public FrameLayout emptyLayout;
    public CountryAdapter adapter;

    @Override
    public void bind(View view) {
        super.bind(view);
        emptyLayout = emptyView;
    }

    @Override
    public void loadData() {
        load(new CallbackHandler(this, 22), "country_list", "");
    }
}
