// Stand-in for an unplaced library helper (R8 name) that hands its argument back unchanged.
package u;

public final class h_2 {
    public static <T> T b(T value) {
        return value;
    }
}
