// Stand-in for androidx LinearLayoutManager (ctor shrunk to the orientation, 1 = vertical); reads the RecyclerView's visible window.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public final int orientation;
    RecyclerView mRecycler;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public int getItemCount() {
        return mRecycler == null ? 0 : mRecycler.count();
    }

    // visible rows
    public int getChildCount() {
        // Counts a fixed row window, where androidx counts laid-out child views.
        return mRecycler == null ? 0 : Math.max(0, Math.min(RecyclerView.WINDOW, getItemCount() - mRecycler.mFirst));
    }

    public int findLastVisibleItemPosition() {
        return getChildCount() == 0 ? -1 : mRecycler.mFirst + getChildCount() - 1;
    }
}
