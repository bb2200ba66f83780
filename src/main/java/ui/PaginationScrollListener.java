/*
 * Toggles the shuffle button of one of two list screens from each scroll event's direction. The
 * activity is cast by mode on every event, so the mode must match the activity passed in.
 */
package ui;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltavex.activity.PodcastsByActivity;
import com.caltavex.activity.RadioByActivity;

/**
 * Hides the shuffle button while the list scrolls down and shows it again on the way up.
 * mode: 0 PodcastsByActivity, 1 RadioByActivity.
 */
public class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final Activity activity;
    public final int mode;

    public PaginationScrollListener(Activity activity, LinearLayoutManager llm, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        View fab = mode == 0 ? ((PodcastsByActivity) activity).floatingButton : ((RadioByActivity) activity).fab;
        // Events with no vertical movement keep the current visibility; for example, dy 12 hides
        // the button and dy -5 shows it.
        if (dy != 0) {
            fab.setVisibility(dy > 0 ? View.GONE : View.VISIBLE);
        }
    }
}
