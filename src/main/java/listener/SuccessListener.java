/*
 * Its two methods are the base that AboutListener and DataListener extend without adding anything.
 */
package listener;

/**
 * Listener of a request that answers with a status, a message flag and the server text.
 */
public interface SuccessListener {
    void onStart();

    void onResponse(String status, String message, String response);
}
