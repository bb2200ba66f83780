/*
 * Adds nothing to PodcastAdapter: it has the same ItemRadio name and info rows and the same
 * trailing progress row.
 */
package adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Podcast rows under MultiCallback's name.
 */
public class EntryAdapter extends PodcastAdapter {
    public EntryAdapter(Context context, ArrayList list, ClickListener listener) {
        super(context, list, listener);
    }
}
