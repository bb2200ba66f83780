// Stand-in for androidx AccessibilityViewCommand (shrunk name; its unused arguments dropped).
package p0;

import android.view.View;

public interface u_2 {
    boolean e(View view);
}
