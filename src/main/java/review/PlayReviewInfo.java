/*
 * Extends ReviewInfo with two final values fixed at construction: the pending intent for the
 * confirmation dialog and a flag that skips the flow.
 */
package review;

import android.app.PendingIntent;

import com.google.android.play.core.review.ReviewInfo;

// The review service's answer: the intent of its confirmation dialog, or skipFlow when no dialog is due.
public class PlayReviewInfo extends ReviewInfo {
    public final PendingIntent confirmationIntent;
    public final boolean skipFlow;

    public PlayReviewInfo(PendingIntent confirmationIntent, boolean skipFlow) {
        this.confirmationIntent = confirmationIntent;
        this.skipFlow = skipFlow;
    }
}
