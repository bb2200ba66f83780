// Stand-in for androidx ViewCompat.Api17Impl (shrunk name): d = getLayoutDirection.
package o0;

import android.view.View;

public class j0_2 {
    public static int d(View view) {
        return view.getLayoutDirection();
    }
}
