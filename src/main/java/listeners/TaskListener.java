/*
 * A single no-argument onDone callback for when a task has finished.
 */
package listeners;

public interface TaskListener {
    void onDone();
}
