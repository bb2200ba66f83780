// Stand-in for androidx ViewCompat (shrunk names): a one of its view maps, k offsetLeftAndRight, b dispatchApplyWindowInsets.
package o0;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public class z0_2 {
    public static WeakHashMap a = new WeakHashMap();

    public static void k(int offset, View view) {
        view.offsetLeftAndRight(offset);
    }

    // The view gets the insets as framework WindowInsets; what it leaves comes back.
    public static m2_2 b(View view, m2_2 insets) {
        Insets rest = view.dispatchApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(
                Insets.of(insets.left, insets.top, insets.right, insets.bottom)).build()).getSystemWindowInsets();
        return new m2_2(rest.left, rest.top, rest.right, rest.bottom);
    }
}
