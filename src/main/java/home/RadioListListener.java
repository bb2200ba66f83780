package home;

import com.caltavex.R;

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
        fragment.openRadios(R.string.banner, item.id, item.name);
    }
}
