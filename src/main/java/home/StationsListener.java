/*
 * Plays the adapter's whole list from the tapped position with the source tag trending, so
 * playback can move on to the following items.
 */
package home;

import com.caltavex.activity.PlayerService;

import adapter.ClickListener;

/**
 * A tap on a trending radio plays the list from it.
 */
public class StationsListener implements ClickListener {
    public final StationsFragment fragment;

    public StationsListener(StationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(int position) {
        PlayerService.play(fragment.getActivity(), fragment.adapter.list, position, "trending");
    }
}
