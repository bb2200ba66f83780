/*
 * Handles NotificationActivity's back and retry; retry rewinds the activity's paging state so
 * loading starts over.
 */
package ui;

import android.view.View;

import com.caltavex.activity.NotificationActivity;

/**
 * NotificationActivity's buttons. mode 0: the toolbar's back; 1: the empty row's retry loads the
 * list again.
 */
public class NotificationClickListener implements View.OnClickListener {
    public final NotificationActivity activity;
    public final int mode;

    public NotificationClickListener(NotificationActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            activity.onBackPressed();
        } else {
            // Page, flags and rows are all reset before loading, so page one replaces the old rows
            // instead of being appended. Clearing isLoading also lets ScrollListener fetch later
            // pages again, since it reads TRUE as the end of the list.
            activity.pageNumber = 1;
            activity.isLoading = false;
            activity.isRefreshing = false;
            activity.notifications.clear();
            activity.loadNotifications();
        }
    }
}
