/*
 * Completion callback for an s_2 task, shared by two steps of MainActivity's review flow; any mode
 * other than 0 finishes the activity whatever the task's outcome.
 */
package ui;

import androidx.emoji2.text.s_2;

import com.caltavex.activity.MainActivity;
import com.google.android.play.core.review.ReviewInfo;

// mode 0: the review request ended, a successful one leaves its ReviewInfo for the back press;
// mode 1: the review flow ended, the app closes.
public class ReviewCompleteListener implements s_2.OnComplete {
    public final MainActivity activity;
    public final int mode;

    public ReviewCompleteListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onComplete(s_2 task) {
        switch (mode) {
            case 0:
                // A failed request leaves reviewInfo at its earlier value.
                if (task.isSuccessful()) {
                    activity.reviewInfo = (ReviewInfo) task.getResult();
                }
                break;
            default:
                activity.finish();
                break;
        }
    }
}
