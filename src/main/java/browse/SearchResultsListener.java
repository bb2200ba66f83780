/*
 * Plays from the tapped result: the adapter's whole list goes to PlayerService.play under the key
 * "searchradio", and play drops the null ad slots and moves the position back to match.
 */
package browse;

import com.caltavex.activity.PlayerService;

import adapter.ClickListener;

/**
 * A tap on a found radio plays the list from it.
 */
public class SearchResultsListener implements ClickListener {
    public final SearchResultsFragment fragment;

    public SearchResultsListener(SearchResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(int position) {
        PlayerService.play(fragment.getActivity(), fragment.adapter.list, position, "searchradio");
    }
}
