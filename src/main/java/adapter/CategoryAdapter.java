/*
 * Shows categories by name in a paged list; setting loading after super makes the list start with
 * a trailing progress row until hideLoading() runs.
 */
package adapter;

import android.content.Context;

import java.util.ArrayList;

import item.ItemCategory;

/**
 * Category rows of a paged list: the name, then the progress row.
 */
public class CategoryAdapter extends RowAdapter {
    public CategoryAdapter(Context context, ArrayList list, ClickListener listener) {
        super(context, list, listener);
        loading = true;
    }

    @Override
    public String name(Object item) {
        // Only non-null entries reach this method, because null slots are bound as empty rows; any
        // other item type fails with ClassCastException.
        return ((ItemCategory) item).name;
    }
}
