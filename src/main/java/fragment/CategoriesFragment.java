/*
 * Category list screen: each loadData sends a cat_list request with no search text through the
 * shared paged load().
 */
package fragment;

import adapter.CategoryAdapter;
import app.ui.callback.MultiCallback;

/**
 * Categories, paged (MultiCallback 27); a tap opens the category's radios.
 */
public class CategoriesFragment extends BaseListFragment {
    public CategoryAdapter adapter;

    @Override
    public void loadData() {
        load(new MultiCallback(this, 27), "cat_list", "");
    }
}
