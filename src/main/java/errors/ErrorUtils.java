package errors;

import com.google.firebase.appcheck.AppCheckTokenResult;

public final class ErrorUtils {
    // The token of a finished App Check token task.
    public static String raise(Object result) {
        return ((AppCheckTokenResult) result).getToken();
    }
}
