/*
 * Base class for the list adapters: a subclass supplies name() and, where needed, info(), and this
 * class maps list positions to three row kinds. Type 0 is a data row inflated from row_list and
 * filled with the name and info. Type 1 is an empty FrameLayout for a null entry. Type 2 is a
 * ProgressBar added after the last entry while loading is set. Subclass constructors set loading
 * after super, so paged lists start with the progress row; hideLoading() clears it once and
 * redraws.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltavex.R;

import java.util.ArrayList;

import adapters.ProgressViewHolder;

/**
 * The lists' rows: a name and an info line per item. Null items are native-ad slots that no ad
 * fills here, so they stay empty rows. A paged list (loading) ends with a progress row until
 * hideLoading().
 */
public abstract class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    // The rows shown; a ListFilter swaps in the matching part of the owner's list
    public ArrayList list;
    public ClickListener listener;
    public boolean loading;

    public RowAdapter(Context context, ArrayList list, ClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Called only for the non-null entries of type 0 rows.
     */
    public abstract String name(Object item);

    /**
     * Rows with no second line get an empty info text.
     */
    public String info(Object item) {
        return "";
    }

    /**
     * Notifies the list only when loading was set, so repeated calls do nothing.
     */
    public void hideLoading() {
        if (loading) {
            loading = false;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no progress row even while loading: 3 items give 4 rows, and 0 items
        // give 0 rows.
        return list.size() + (loading && !list.isEmpty() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() can only be the extra progress row. With 3 items, position 3 is
        // type 2, and a null at position 1 is type 1.
        return position == list.size() ? 2 : list.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            // The bar itself is the whole row view; ProgressViewHolder records it so it can be
            // hidden later.
            return new ProgressViewHolder(new ProgressBar(context));
        }
        View view = viewType == 1 ? new FrameLayout(context) : LayoutInflater.from(context).inflate(R.layout.row_list, parent, false);
        // An empty anonymous holder is enough, because the row's views are looked up again each
        // time it is bound.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad slots and the progress row have nothing to bind and never get a tap handler.
        if (getItemViewType(position) == 0) {
            Object item = list.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(name(item));
            ((TextView) holder.itemView.findViewById(R.id.tv_info)).setText(info(item));
            // Without a listener, data rows cannot be tapped, as in NotificationAdapter.
            if (listener != null) {
                holder.itemView.setOnClickListener(v -> listener.onClick(position));
            }
        }
    }
}
