/*
 * Reports the running SDK level, read once at class load, and whether the AndroidKeyStore security
 * provider is registered.
 */
package crypto;

import android.os.Build;

import java.security.Security;

public final class Platform {
    public static int sdkInt = Build.VERSION.SDK_INT;

    // Without the AndroidKeyStore provider (e.g. on a JVM host) the app's key lives in its own file key store.
    public static boolean useFileKeyStore() {
        return Security.getProvider("AndroidKeyStore") == null;
    }
}
