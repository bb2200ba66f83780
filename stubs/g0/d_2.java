// Stand-in for androidx Insets (shrunk name); e = NONE.
package g0;

public class d_2 {
    public static final d_2 e = new d_2(0, 0, 0, 0);
    public final int left, top, right, bottom;

    public d_2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d_2 && ((d_2) o).left == left && ((d_2) o).top == top
                && ((d_2) o).right == right && ((d_2) o).bottom == bottom;
    }

    @Override
    public int hashCode() {
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }
}
