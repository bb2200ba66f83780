package search;

import android.content.Intent;

import com.caltavex.activity.PodcastsByActivity;

import adapter.ClickListener;
import item.ItemRadio;

/**
 * A tap on a podcast opens its episodes.
 */
public class PodcastSearchListener implements ClickListener {
    public final PodcastSearchFragment fragment;

    public PodcastSearchListener(PodcastSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(int position) {
        ItemRadio item = (ItemRadio) fragment.adapter.list.get(position);
        Intent intent = new Intent(fragment.g(), PodcastsByActivity.class);
        intent.putExtra("id", item.id);
        intent.putExtra("name", item.name);
        fragment.g().startActivity(intent);
    }
}
