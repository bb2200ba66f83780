// Stand-in for androidx WindowInsetsCompat (shrunk names): system-window insets b bottom, c left, d right, e top; a impl.
package o0;

public class m2_2 {
    public final int left, top, right, bottom;
    public final j2_2 a = new j2_2(this);

    public m2_2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int b() {
        return bottom;
    }

    public int c() {
        return left;
    }

    public int d() {
        return right;
    }

    public int e() {
        return top;
    }
}
