/*
 * Each source creates its own s_2 task, so every request gets a fresh one.
 */
package reviewtask;

import androidx.emoji2.text.s_2;

// Owns the task a review request or flow completes.
public class ReviewTaskSource {
    public final s_2 task = new s_2();
}
