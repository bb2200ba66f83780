// Stand-in for androidx ContextCompat: the framework call.
package androidx.core.content;

import android.content.Context;

import java.io.File;

/**
 * No older-API fallbacks, unlike ContextCompat.
 */
public class ContextCompat {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static File getNoBackupFilesDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
