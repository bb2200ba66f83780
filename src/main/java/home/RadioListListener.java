package home;

import android.content.Intent;

import com.caltavex.R;
import com.caltavex.activity.RadioByActivity;

import adapter.ClickListener;
import item.ItemEntry;

/**
 * A tap on a banner opens its radios.
 */
public class RadioListListener implements ClickListener {
    public final RadioListFragment fragment;

    public RadioListListener(RadioListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(int position) {
        ItemEntry item = (ItemEntry) fragment.adapter.list.get(position);
        Intent intent = new Intent(fragment.g(), RadioByActivity.class);
        intent.putExtra("type", fragment.p(R.string.banner));
        intent.putExtra("id", item.id);
        intent.putExtra("name", item.name);
        fragment.g().startActivity(intent);
    }
}
