/*
 * Wraps a ProgressBar as the trailing row of a paged list and stores it in a static field that all
 * lists share.
 */
package adapters;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The progress row at the end of a paged list; the last one made is kept so a failed load can hide it.
 */
public class ProgressViewHolder extends RecyclerView.ViewHolder {
    /**
     * Each new holder overwrites this field, so it points at the bar created most recently,
     * whichever list that bar belongs to.
     */
    public static ProgressBar progressBar;

    public ProgressViewHolder(ProgressBar bar) {
        super(bar);
        progressBar = bar;
    }
}
