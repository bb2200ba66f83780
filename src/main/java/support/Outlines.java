package support;

import android.os.Bundle;

import com.google.firebase.appcheck.AppCheckTokenResult;

public final class Outlines {
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    // The token of a finished App Check token task.
    public static String checkResult(Object result) {
        return ((AppCheckTokenResult) result).getToken();
    }
}
