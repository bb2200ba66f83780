// Stand-in for in-app messaging's Logging (R8 name): O = debug log.
package j4;

import android.util.Log;

public final class j_2 {
    public static void O(String message) {
        Log.d("FIAM.Headless", message);
    }
}
