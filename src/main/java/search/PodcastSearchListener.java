/*
 * Adds no behaviour of its own; it binds the radio list listener to a podcast search fragment.
 */
package search;

import home.RadioListListener;

/**
 * A tap on a podcast opens its episodes (RadioListListener under CallbackHandler's name).
 */
public class PodcastSearchListener extends RadioListListener {
    public PodcastSearchListener(PodcastSearchFragment fragment) {
        super(fragment);
    }
}
