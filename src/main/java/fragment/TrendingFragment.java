package fragment;

import android.view.View;
import android.widget.FrameLayout;

import adapter.RadioAdapter;
import app.callback.CallbackHandler;

/**
 * Trending radios, one page (CallbackHandler 25); a tap plays.
 */
public class TrendingFragment extends BaseListFragment {
    public FrameLayout emptyLayout;
    public RadioAdapter adapter;

    @Override
    public void bind(View view) {
        super.bind(view);
        emptyLayout = emptyView;
    }

    @Override
    public void loadData() {
        load(new CallbackHandler(this, 25), "get_trending", "");
    }
}
