/*
 * Queues review requests on the handler given at construction, so each request's run happens on
 * that handler's thread instead of the caller's.
 */
package reviewservice;

import android.os.Handler;

import reviewrequest.ReviewRequestTask;
import reviewtask.ReviewError;
import reviewtask.ReviewTaskSource;

// The bound review service: requests run on its handler; a request that cannot be queued fails its task.
public class ReviewServiceBinder {
    public final Handler handler;

    public ReviewServiceBinder(Handler handler) {
        this.handler = handler;
    }

    public void execute(ReviewRequestTask request, ReviewTaskSource source) {
        // Handler.post returns false when the looper is quitting, and the request then never runs.
        // The task is failed here instead, with the same code and attempt that the request would
        // have used.
        if (!handler.post(request)) {
            source.task.o(new ReviewError(-1, request.attempt));
        }
    }
}
