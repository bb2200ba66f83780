package errors;

public final class ErrorUtils {
    // Never returns: the caller has no use for this result (no App Check here), so it is an error.
    public static void raise(Object result) {
        throw new IllegalStateException("Unexpected result: " + result);
    }
}
