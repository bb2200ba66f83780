// Stand-in for androidx ViewCompat (shrunk names): a one of its view maps, k offsetLeftAndRight, b dispatchApplyWindowInsets.
package o0;

import android.view.View;

import java.util.WeakHashMap;

public class z0_2 {
    public static WeakHashMap a = new WeakHashMap();

    public static void k(int offset, View view) {
        view.offsetLeftAndRight(offset);
    }

    // The view gets the insets unchanged (no framework WindowInsets behind m2_2).
    public static m2_2 b(View view, m2_2 insets) {
        return insets;
    }
}
