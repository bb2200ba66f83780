/*
 * A single no-argument onTimerFinished callback that implementers use to act when a timer ends.
 */
package loader;

public interface LifecycleCallback {
    void onTimerFinished();
}
