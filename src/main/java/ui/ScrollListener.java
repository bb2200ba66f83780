/*
 * Starts a next-page load on any scroll event that leaves the last row on screen. The owner is
 * cast by mode, so the mode must match the owner's type. Each owner guards against repeat loads in
 * its own way: notifications by the last page asked for, podcasts by isFetching, radios and
 * fragments by isLoading. Each also checks its own end-of-list flag.
 */
package ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltavex.activity.NotificationActivity;
import com.caltavex.activity.PodcastsByActivity;
import com.caltavex.activity.RadioByActivity;

import fragment.BaseListFragment;

/**
 * Loads the next page when the last row shows. mode: 0 NotificationActivity, 1 PodcastsByActivity,
 * 2 RadioByActivity, 3 a list fragment. Each owner's flags say the list is over or a page is on
 * its way; the result callbacks clear them.
 */
public class ScrollListener extends RecyclerView.OnScrollListener {
    public final Object owner;
    public final LinearLayoutManager llm;
    public final int mode;
    // The notification page last asked for: nothing clears a notification request's flag
    public int requested;

    public ScrollListener(Object owner, LinearLayoutManager llm, int mode) {
        this.owner = owner;
        this.llm = llm;
        this.mode = mode;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Empty lists are skipped. A list of 20 rows loads only when the last visible position
        // reaches 19, and a list that fits on one screen reaches it on any scroll.
        if (llm.getItemCount() == 0 || llm.findLastVisibleItemPosition() < llm.getItemCount() - 1) {
            return;
        }
        switch (mode) {
            case 0: {
                // isLoading TRUE: the list is over
                NotificationActivity activity = (NotificationActivity) owner;
                // Since requested starts at 0, a pageNumber of 1 or more is asked for once;
                // further scrolls on the same pageNumber send nothing until the activity moves it
                // on.
                if (!Boolean.TRUE.equals(activity.isLoading) && requested != activity.pageNumber) {
                    requested = activity.pageNumber;
                    activity.isRefreshing = true;
                    activity.loadNotifications();
                }
                return;
            }
            case 1: {
                // isLoading TRUE: the list is over; isFetching: a page is on its way
                PodcastsByActivity activity = (PodcastsByActivity) owner;
                if (Boolean.TRUE.equals(activity.isLoading)) {
                    // At the end of the list, each such event calls the adapter's hideLoading
                    // instead of loading.
                    activity.podcastAdapter.hideLoading();
                } else if (!Boolean.TRUE.equals(activity.isFetching)) {
                    // isFetching is set before loadPodcasts, so further scroll events during the
                    // fetch send nothing.
                    activity.isFetching = true;
                    activity.isRefreshing = true;
                    activity.loadPodcasts();
                }
                return;
            }
            case 2: {
                RadioByActivity activity = (RadioByActivity) owner;
                if (!Boolean.TRUE.equals(activity.isOver) && !Boolean.TRUE.equals(activity.isLoading)) {
                    // Set before loading, so events that follow while the page is on its way are
                    // ignored.
                    activity.isLoading = true;
                    activity.isScroll = true;
                    activity.loadRadios();
                }
                return;
            }
            default: {
                BaseListFragment fragment = (BaseListFragment) owner;
                if (!Boolean.TRUE.equals(fragment.isOver) && !Boolean.TRUE.equals(fragment.isLoading)) {
                    // Same guard as the radio case, kept on the fragment's own fields.
                    fragment.isLoading = true;
                    fragment.isScroll = true;
                    fragment.loadData();
                }
            }
        }
    }
}
