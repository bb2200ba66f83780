/*
 * Turns a category tap into a radio list: the entry at the tapped position supplies the id and
 * name, and the categories string supplies the title.
 */
package browse;

import com.caltavex.R;

import adapter.ClickListener;
import fragment.CategoriesFragment;
import item.ItemCategory;

/**
 * A tap on a category opens its radios.
 */
public class CategoriesListener implements ClickListener {
    public final CategoriesFragment fragment;

    public CategoriesListener(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(int position) {
        // Only data rows get this listener, so the entry read here is never a null ad slot.
        ItemCategory item = (ItemCategory) fragment.adapter.list.get(position);
        fragment.openRadios(R.string.categories, item.id, item.name);
    }
}
