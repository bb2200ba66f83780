/*
 * Two no-argument callbacks: one reports success, the other hides a progress indicator.
 */
package listeners;

public interface ProgressListener {
    void onSuccess();

    void hideProgress();
}
