/*
 * Opens PodcastsByActivity for the tapped podcast, passing its id and name as extras.
 */
package home;

import android.content.Intent;

import com.caltavex.activity.PodcastsByActivity;

import adapter.ClickListener;
import item.ItemRadio;

/**
 * A tap on a podcast opens its episodes.
 */
public class RadioListListener implements ClickListener {
    public final RadioListFragment fragment;

    public RadioListListener(RadioListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(int position) {
        // The cast expects the adapter's list to hold ItemRadio objects; an ItemPodcast qualifies
        // because it is a subclass.
        ItemRadio item = (ItemRadio) fragment.adapter.list.get(position);
        Intent intent = new Intent(fragment.getActivity(), PodcastsByActivity.class);
        intent.putExtra("id", item.id);
        intent.putExtra("name", item.name);
        fragment.getActivity().startActivity(intent);
    }
}
