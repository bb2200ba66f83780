/*
 * A callback pair: onStart, and onPodcastsLoaded with a status, a message and an untyped list.
 */
package listener;

import java.util.ArrayList;

public interface HomeListener {
    void onStart();

    void onPodcastsLoaded(String status, String message, ArrayList list);
}
