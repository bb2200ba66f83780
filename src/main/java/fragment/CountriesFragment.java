/*
 * Country list screen: each loadData sends a country_list request with no search text through the
 * shared paged load().
 */
package fragment;

import adapter.CountryAdapter;
import app.callback.CallbackHandler;

/**
 * Countries, paged (CallbackHandler 22); a tap opens the country's radios.
 */
public class CountriesFragment extends BaseListFragment {
    public CountryAdapter adapter;

    @Override
    public void loadData() {
        load(new CallbackHandler(this, 22), "country_list", "");
    }
}
