/*
 * Adds no behaviour; it passes the trending fragment to StationsListener, whose onClick plays the
 * tapped item.
 */
package fragment;

import home.StationsListener;

/**
 * A tap on a trending radio plays the list from it (StationsListener under CallbackHandler's name).
 */
public class TrendingListener extends StationsListener {
    public TrendingListener(TrendingFragment fragment) {
        super(fragment);
    }
}
