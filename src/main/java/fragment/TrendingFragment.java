package fragment;

import android.view.View;
import android.widget.FrameLayout;

import app.callback.CallbackHandler;
import home.StationsFragment;

/**
 * Trending radios, one page (CallbackHandler 25); a tap plays.
 */
public class TrendingFragment extends StationsFragment {
    public FrameLayout emptyLayout;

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
