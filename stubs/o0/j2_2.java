// Stand-in for androidx WindowInsetsCompat.Impl (shrunk names): j system-window insets, c consume them.
package o0;

public class j2_2 {
    final m2_2 insets;

    public j2_2(m2_2 insets) {
        this.insets = insets;
    }

    public g0.d_2 j() {
        return new g0.d_2(insets.left, insets.top, insets.right, insets.bottom);
    }

    public m2_2 c() {
        return new m2_2(0, 0, 0, 0);
    }
}
