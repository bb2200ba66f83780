/*
 * Row tap handler for the country list: it looks up the tapped row in the adapter's current list
 * and opens that country's radios through openRadios.
 */
package fragment;

import com.caltavex.R;

import adapter.ClickListener;
import item.ItemCountry;

/**
 * A tap on a country opens its radios.
 */
public class CountriesListener implements ClickListener {
    public final CountriesFragment fragment;

    public CountriesListener(CountriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(int position) {
        ItemCountry item = (ItemCountry) fragment.adapter.list.get(position);
        fragment.openRadios(R.string.countries, item.id, item.name);
    }
}
