// Stand-in for an R8 string-concatenation helper: h(s, v) = s + v.
package cb;

public final class k_2 {
    public static String h(String prefix, long value) {
        return prefix + value;
    }
}
