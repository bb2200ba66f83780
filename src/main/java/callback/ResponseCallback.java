/*
 * Gets onStart and onListLoaded for a list request; onListLoaded carries the status, the message,
 * the raw text and the parsed items.
 */
package callback;

import java.util.ArrayList;

/**
 * Listener of a list request: status "1" is success, message "-1" unauthorized, response the server text.
 */
public interface ResponseCallback {
    void onStart();

    void onListLoaded(String status, String message, String response, ArrayList list);
}
