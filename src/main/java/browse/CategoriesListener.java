package browse;

import android.content.Intent;

import com.caltavex.R;
import com.caltavex.activity.RadioByActivity;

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
        ItemCategory item = (ItemCategory) fragment.adapter.list.get(position);
        Intent intent = new Intent(fragment.g(), RadioByActivity.class);
        intent.putExtra("type", fragment.p(R.string.categories));
        intent.putExtra("id", item.id);
        intent.putExtra("name", item.name);
        fragment.g().startActivity(intent);
    }
}
