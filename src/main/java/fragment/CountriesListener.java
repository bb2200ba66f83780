package fragment;

import android.content.Intent;

import com.caltavex.R;
import com.caltavex.activity.RadioByActivity;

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
        Intent intent = new Intent(fragment.g(), RadioByActivity.class);
        intent.putExtra("type", fragment.p(R.string.countries));
        intent.putExtra("id", item.id);
        intent.putExtra("name", item.name);
        fragment.g().startActivity(intent);
    }
}
