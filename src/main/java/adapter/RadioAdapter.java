/*
 * Shows ItemRadio entries as rows with a name and an info line; loading stays false here, so there
 * is no progress row unless a subclass turns it on.
 */
package adapter;

import android.content.Context;
import android.widget.Filter;

import java.util.ArrayList;

import item.ItemRadio;

/**
 * Radio (and podcast) rows: name and info.
 */
public class RadioAdapter extends RowAdapter {
    // Made by the search box on first use (filter.ListFilter)
    public Filter filter;

    public RadioAdapter(Context context, ArrayList list, ClickListener listener) {
        super(context, list, listener);
    }

    @Override
    public String name(Object item) {
        return ((ItemRadio) item).name;
    }

    @Override
    public String info(Object item) {
        return ((ItemRadio) item).info;
    }
}
