package support;

import android.os.Bundle;

public final class Outlines {
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    // Never returns: no App Check token can be attached here, so a token result is an error.
    public static void checkResult(Object result) {
        throw new IllegalStateException("Unexpected App Check result: " + result);
    }
}
