/*
 * Declares a single callback, onStart, and no result method.
 */
package listener;

public interface ProfileListener {
    void onStart();
}
