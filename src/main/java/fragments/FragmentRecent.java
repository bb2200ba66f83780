/*
 * Lists recently played radios from the local database instead of the server. The search box
 * filters them through CallbackHandler kind 24.
 */
package fragments;

import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import adapter.RadioAdapter;
import app.callback.CallbackHandler;
import app.callbacks.DispatchListener;
import fragment.BaseListFragment;
import ui.BaseActivity;

/**
 * Recently played radios from the local table (DispatchListener's default kind); the search box
 * filters them (CallbackHandler 24).
 */
public class FragmentRecent extends BaseListFragment {
    /**
     * Starts out as the same list object as the base class's items, so the emptiness test in
     * loadData sees what has been loaded.
     */
    public ArrayList radioList = items;
    public FrameLayout emptyFrame;
    public RadioAdapter adapter;

    @Override
    public void bind(View view) {
        super.bind(view);
        emptyFrame = emptyView;
        showSearch(new CallbackHandler(this, 24));
    }

    // The table is one page: a later page is empty, which ends the list
    @Override
    public void loadData() {
        DispatchListener listener = new DispatchListener(this, 0);
        // onStart comes before onListLoaded, the same order a network load reports in.
        listener.onStart();
        // The table is read only while nothing is loaded yet; otherwise an empty list is passed
        // on.
        listener.onListLoaded("1", "", "", radioList.isEmpty() ? ((BaseActivity) getActivity()).dbHelper.getRecent() : new ArrayList());
    }
}
