/*
 * Pairs a measurement service with a Scheduler. runTask returns at once, and the task runs later,
 * when the main looper reaches it. Every task is recorded in the done list after it has run.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

// Owner of the measurement service; its scheduler runs logging work in order on the main thread.
public class MeasurementHost {
    public MeasurementService service;
    public final Scheduler scheduler = new Scheduler();

    public Scheduler getScheduler() {
        return scheduler;
    }

    public static class Scheduler {
        // Tasks already run, oldest first.
        public final ArrayList<Runnable> done = new ArrayList<>();
        /**
         * The handler is bound to the main looper, whichever thread builds the scheduler.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void runTask(Runnable task) {
            // A task is added to done only after it has finished, so a task that throws is never
            // recorded.
            handler.post(() -> {
                task.run();
                done.add(task);
            });
        }
    }
}
