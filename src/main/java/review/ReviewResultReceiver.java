/*
 * Whatever result code and data arrive, the receiver completes the source's task with a null
 * result, so the waiting review flow always finishes.
 */
package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import reviewtask.ReviewTaskSource;

// Completes the review-flow task when the dialog host reports back.
public class ReviewResultReceiver extends ResultReceiver {
    public final ReviewTaskSource source;

    public ReviewResultReceiver(Handler handler, ReviewTaskSource source) {
        // The handler decides which thread onReceiveResult runs on.
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.task.setResult(null);
    }
}
