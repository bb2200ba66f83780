// Stand-in for androidx ContextCompat: the framework call.
package androidx.core.content;

import android.content.Context;

import java.io.File;

public class ContextCompat {
    public static File getNoBackupFilesDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
