// Stand-in for a versioned file store's clean-up side (R8 name): files live in <root>/<version>/;
// b.a() = current version, e() = stored files, static b(file, lenient) = a file's version, g(file) = delete.
package z9;

import java.io.File;
import java.util.ArrayList;

public class p_2 {
    public interface Version {
        int a();
    }

    public final File root;
    public final Version b;

    public p_2(File root, Version current) {
        this.root = root;
        b = current;
    }

    public ArrayList<File> e() {
        ArrayList<File> files = new ArrayList<>();
        File[] versions = root.listFiles();
        if (versions != null) {
            for (File dir : versions) {
                File[] inside = dir.listFiles();
                if (inside != null) {
                    for (File file : inside) {
                        files.add(file);
                    }
                }
            }
        }
        return files;
    }

    // lenient: an unreadable version gives -1 instead of an exception.
    public static int b(File file, boolean lenient) {
        try {
            return Integer.parseInt(file.getParentFile().getName());
        } catch (NumberFormatException e) {
            if (lenient) {
                return -1;
            }
            throw e;
        }
    }

    public static void g(File file) {
        File[] inside = file.listFiles();
        if (inside != null) {
            for (File child : inside) {
                g(child);
            }
        }
        file.delete();
    }
}
