// Stand-in for the maker's compat-mode constant; no compat mode here.
package androidx.nemosofts;

public class AppCompat {
    public static int COMPAT() {
        return 0;
    }
}
