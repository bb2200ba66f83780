/*
 * An exception whose message carries both numbers, e.g. (-1, 2) gives "Review error -1 (attempt
 * 2)".
 */
package reviewtask;

// A failed review request: error code -1 = review service unavailable.
public class ReviewError extends Exception {
    public ReviewError(int errorCode, int attempt) {
        super("Review error " + errorCode + " (attempt " + attempt + ")");
    }
}
