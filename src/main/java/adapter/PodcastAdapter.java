/*
 * Reuses RadioAdapter's ItemRadio rows and only switches loading on, so the list ends with a
 * progress row until hideLoading().
 */
package adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Podcast rows; the podcast lists are paged, so they end with the progress row.
 */
public class PodcastAdapter extends RadioAdapter {
    public PodcastAdapter(Context context, ArrayList list, ClickListener listener) {
        super(context, list, listener);
        loading = true;
    }
}
