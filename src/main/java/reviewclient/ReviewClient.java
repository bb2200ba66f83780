/*
 * Pairs a review connector, held only as an Object, with a Handler on the main looper, so that
 * results posted through it run on the UI thread.
 */
package reviewclient;

import android.os.Handler;
import android.os.Looper;

// The review manager: its connector, and the handler review results are posted on.
public class ReviewClient {
    public final Object connector;
    public final Object handler = new Handler(Looper.getMainLooper());

    public ReviewClient(Object connector) {
        this.connector = connector;
    }
}
