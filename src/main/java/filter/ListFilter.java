/*
 * Search-box filter for a RadioAdapter: filtering runs off the UI thread over a copy of the full
 * list, and publishing swaps in the adapter's new list and redraws it.
 */
package filter;

import android.widget.Filter;

import java.util.ArrayList;

import adapter.RadioAdapter;
import item.ItemRadio;

/**
 * A search box's filter over a radio or podcast adapter: the rows whose name holds the text. The
 * full list stays the owner's list, so later pages are searched too.
 */
public class ListFilter extends Filter {
    public final RadioAdapter adapter;
    public final ArrayList all;

    public ListFilter(RadioAdapter adapter) {
        this.adapter = adapter;
        this.all = adapter.list;
    }

    @Override
    protected FilterResults performFiltering(CharSequence text) {
        String query = text == null ? "" : text.toString().toLowerCase();
        ArrayList found = new ArrayList();
        // Null rows are skipped, so results hold no ad slots until the query is empty again; for
        // example, ["Jazz FM", null, "Rock"] with "fm" gives ["Jazz FM"].
        for (Object item : new ArrayList(all)) {
            if (item != null && ((ItemRadio) item).name.toLowerCase().contains(query)) {
                found.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = query.isEmpty() ? all : found;
        return results;
    }

    @Override
    protected void publishResults(CharSequence text, FilterResults results) {
        adapter.list = (ArrayList) results.values;
        adapter.notifyDataSetChanged();
    }
}
