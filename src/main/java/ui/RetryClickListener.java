/*
 * Handles RadioByActivity's shuffle and retry buttons, and holds playShuffled, which
 * PodcastsClickListener also uses.
 */
package ui;

import android.content.Context;
import android.view.View;

import com.caltavex.R;
import com.caltavex.activity.PlayerService;
import com.caltavex.activity.RadioByActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * RadioByActivity's buttons. mode 0: the FAB plays the list shuffled; 1: the empty row's retry
 * loads the list again (favourites without a login open the login instead).
 */
public class RetryClickListener implements View.OnClickListener {
    public final RadioByActivity activity;
    public final int mode;

    public RetryClickListener(RadioByActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    // Under its own key: a shuffled list takes no later pages
    public static void playShuffled(Context context, ArrayList list) {
        // Copies first so the screen's own list keeps its order, then drops every null entry; with
        // [a, null, b], two items play, starting from index 0.
        ArrayList items = new ArrayList(list);
        items.removeAll(Collections.singleton(null));
        // A list that is empty or holds only nulls starts nothing.
        if (!items.isEmpty()) {
            Collections.shuffle(items);
            PlayerService.play(context, items, 0, "shuffle");
        }
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            playShuffled(activity, activity.radioList);
        } else if (activity.type.equals(activity.getString(R.string.favourite)) && !activity.sessionManager.isLoggedIn()) {
            // Retry on the favourites list needs an account, so a guest gets the login screen and
            // the list keeps its current state.
            activity.apiHelper.openLogin();
        } else {
            // Setting isOver to false lets ScrollListener ask for later pages again once this
            // first page arrives.
            activity.page = 1;
            activity.isOver = false;
            activity.isScroll = false;
            activity.radioList.clear();
            activity.loadRadios();
        }
    }
}
