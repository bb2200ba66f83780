/*
 * Shows countries by name in a paged list; setting loading after super makes the list start with a
 * trailing progress row until hideLoading() runs.
 */
package adapter;

import android.content.Context;

import java.util.ArrayList;

import item.ItemCountry;

/**
 * Country rows of a paged list: the name, then the progress row.
 */
public class CountryAdapter extends RowAdapter {
    public CountryAdapter(Context context, ArrayList list, ClickListener listener) {
        super(context, list, listener);
        loading = true;
    }

    @Override
    public String name(Object item) {
        // Only non-null entries reach this method; any item that is not an ItemCountry fails with
        // ClassCastException.
        return ((ItemCountry) item).name;
    }
}
