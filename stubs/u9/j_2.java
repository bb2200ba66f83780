// Stand-in for material's BaseTransientBottomBar (shrunk names): i the bar's view, m/n/o extra
// bottom/left/right margins that e applies to it, a(event) dismisses the bar (its view leaves its parent).
package u9;

import android.view.View;
import android.view.ViewGroup;

public class j_2 {
    public final View i;
    public int m;
    public int n;
    public int o;

    public j_2(View view) {
        this.i = view;
    }

    public void a(int event) {
        if (i.getParent() != null) ((ViewGroup) i.getParent()).removeView(i);
    }

    public void e() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) i.getLayoutParams();
        params.setMargins(n, params.topMargin, o, m);
        i.setLayoutParams(params);
    }
}
