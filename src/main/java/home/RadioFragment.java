package home;

import android.view.View;

import app.ui.callback.MultiCallback;

/**
 * The stations with a search box that opens the radio search results (MultiCallback 25).
 */
public class RadioFragment extends StationsFragment {
    @Override
    public void bind(View view) {
        super.bind(view);
        showSearch(new MultiCallback(this, 25));
    }
}
