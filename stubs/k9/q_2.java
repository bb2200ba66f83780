// Stand-in for material's NavigationMenuPresenter (shrunk names): B top padding, a update it, c menu view, d header.
package k9;

import android.view.View;

public class q_2 {
    public int B;
    public View c;
    public View d;

    public void a() {
        if (c != null) c.setPadding(c.getPaddingLeft(), B, c.getPaddingRight(), c.getPaddingBottom());
    }
}
