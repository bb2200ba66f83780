/*
 * Abstract list fragment that holds the PodcastAdapter whose list RadioListListener reads the
 * tapped podcast from.
 */
package home;

import adapter.PodcastAdapter;
import fragment.BaseListFragment;

/**
 * The podcast list under MultiCallback's name (its kind 23 is CallbackHandler's default kind);
 * search.PodcastSearchFragment is the one the app opens.
 */
public abstract class RadioListFragment extends BaseListFragment {
    public PodcastAdapter adapter;
}
