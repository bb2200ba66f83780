/*
 * Plays the adapter's current list from the tapped position, tagged latest_page, in the fragment's
 * activity, so the player gets the whole list and not just one item.
 */
package home;

import com.caltavex.activity.PlayerService;

import adapter.ClickListener;

/**
 * A tap on a latest radio plays the list from it.
 */
public class PodcastListListener implements ClickListener {
    public final PodcastListFragment fragment;

    public PodcastListListener(PodcastListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(int position) {
        PlayerService.play(fragment.getActivity(), fragment.adapter.list, position, "latest_page");
    }
}
