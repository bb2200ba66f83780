package errors;

import support.Outlines;

public final class ErrorUtils {
    // The token of a finished App Check token task, read where the other App Check wrapper reads it.
    public static String raise(Object result) {
        return Outlines.checkResult(result);
    }
}
