/*
 * Abstract list fragment that holds the RadioAdapter whose list StationsListener plays from.
 */
package home;

import adapter.RadioAdapter;
import fragment.BaseListFragment;

/**
 * The trending list under MultiCallback's name (its kind 24 is CallbackHandler 25's twin);
 * fragment.TrendingFragment is the one the app opens.
 */
public abstract class StationsFragment extends BaseListFragment {
    public RadioAdapter adapter;
}
