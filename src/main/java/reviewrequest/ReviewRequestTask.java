/*
 * A Runnable that ignores what its connector can do and always completes its source's task by
 * passing a ReviewError with code -1 and the stored attempt number to the task's o. It keeps the
 * connector only as a field.
 */
package reviewrequest;

import reviewtask.ReviewError;
import reviewtask.ReviewTaskSource;

// A review-info request run on the review service's thread. No review interface ships with this build,
// so the request can only end as "service unavailable".
public class ReviewRequestTask implements Runnable {
    public final Object connector;
    public final ReviewTaskSource source;
    public final int attempt;

    public ReviewRequestTask(Object connector, ReviewTaskSource source, ReviewTaskSource listenerSource, int attempt) {
        this.connector = connector;
        this.source = source;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        source.task.o(new ReviewError(-1, attempt));
    }
}
