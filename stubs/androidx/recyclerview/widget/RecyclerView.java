// Stand-in for androidx RecyclerView: a LinearLayout holding every adapter row as a child view; a window of
// WINDOW rows counts as visible, which scrollToPosition moves.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    static final int WINDOW = 10;
    Adapter mAdapter;
    int mFirst;
    final ArrayList<OnScrollListener> mListeners = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) mAdapter.mRecycler = null;
        mAdapter = adapter;
        if (adapter != null) adapter.mRecycler = this;
        mFirst = 0;
        render();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        layout.mRecycler = this;
        setOrientation(layout.orientation == 0 ? HORIZONTAL : VERTICAL);
    }

    /**
     * Ignores the animator, where androidx uses it to animate item changes.
     */
    public void setItemAnimator(DefaultItemAnimator animator) {
    }

    public void setHasFixedSize(boolean fixed) {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mListeners.add(listener);
    }

    // The row becomes the last visible one; listeners get the window's move in rows as dy.
    public void scrollToPosition(int position) {
        int old = mFirst;
        mFirst = Math.max(0, Math.min(position, count() - 1) - WINDOW + 1);
        for (OnScrollListener l : new ArrayList<>(mListeners)) l.onScrolled(this, 0, mFirst - old);
    }

    int count() {
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    @SuppressWarnings("unchecked")
    void render() {
        removeAllViews();
        int n = count();
        for (int i = 0; i < n; i++) {
            // Every row gets a new holder and view on each render, with no recycling, where
            // androidx binds only rows near the screen and reuses holders.
            ViewHolder holder = mAdapter.onCreateViewHolder(this, mAdapter.getItemViewType(i));
            mAdapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
        mFirst = Math.max(0, Math.min(mFirst, n - WINDOW));
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView mRecycler;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (mRecycler != null) mRecycler.render();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
