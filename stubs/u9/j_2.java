// Stand-in for material's BaseTransientBottomBar (shrunk names): m/n/o extra bottom/left/right margins,
// e applies them, a(event) dismisses. No bar is ever shown here, so both have nothing to act on.
package u9;

public class j_2 {
    public int m;
    public int n;
    public int o;

    public void a(int event) {
    }

    public void e() {
    }
}
