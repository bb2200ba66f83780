// Stand-in for Kotlin's Intrinsics (R8 name): k = checkNotNull.
package xk;

public final class z_2 {
    public static void k(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
