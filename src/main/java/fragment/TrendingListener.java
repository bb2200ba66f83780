package fragment;

import com.caltavex.activity.PlayerService;

import adapter.ClickListener;

/**
 * A tap on a trending radio plays the list from it.
 */
public class TrendingListener implements ClickListener {
    public final TrendingFragment fragment;

    public TrendingListener(TrendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(int position) {
        PlayerService.play(fragment.g(), fragment.adapter.list, position, "trending");
    }
}
