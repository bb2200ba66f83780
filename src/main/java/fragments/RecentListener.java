/*
 * Plays the adapter's current list from the tapped position, tagged recent_page, in the fragment's
 * activity.
 */
package fragments;

import com.caltavex.activity.PlayerService;

import adapter.ClickListener;

/**
 * A tap on a recent radio plays the list from it.
 */
public class RecentListener implements ClickListener {
    public final FragmentRecent fragment;

    public RecentListener(FragmentRecent fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(int position) {
        PlayerService.play(fragment.getActivity(), fragment.adapter.list, position, "recent_page");
    }
}
