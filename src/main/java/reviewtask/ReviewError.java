package reviewtask;

// A failed review request: errorCode -1 = review service unavailable.
public class ReviewError extends Exception {
    public final int errorCode;

    public ReviewError(int errorCode, int attempt) {
        super("Review error " + errorCode + " (attempt " + attempt + ")");
        this.errorCode = errorCode;
    }
}
