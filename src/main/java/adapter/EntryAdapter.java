package adapter;

import android.content.Context;

import java.util.ArrayList;

import item.ItemEntry;

/**
 * Banner rows (entries) of a paged list: the name, then the progress row.
 */
public class EntryAdapter extends RowAdapter {
    public EntryAdapter(Context context, ArrayList list, ClickListener listener) {
        super(context, list, listener);
        loading = true;
    }

    @Override
    public String name(Object item) {
        return ((ItemEntry) item).name;
    }
}
