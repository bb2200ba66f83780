/*
 * Trending list: loadData requests get_trending, and CallbackHandler kind 25 handles the answer.
 */
package fragment;

import app.callback.CallbackHandler;
import home.StationsFragment;

/**
 * Trending radios, one page (CallbackHandler 25); a tap plays.
 */
public class TrendingFragment extends StationsFragment {
    @Override
    public void loadData() {
        load(new CallbackHandler(this, 25), "get_trending", "");
    }
}
