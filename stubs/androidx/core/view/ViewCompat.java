// Stand-in for androidx ViewCompat: the framework calls it wraps.
package androidx.core.view;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public class ViewCompat {
    public static final int LAYOUT_DIRECTION_RTL = View.LAYOUT_DIRECTION_RTL;

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }

    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }

    // The view gets the insets as framework WindowInsets; what it leaves comes back.
    public static WindowInsetsCompat dispatchApplyWindowInsets(View view, WindowInsetsCompat insets) {
        androidx.core.graphics.Insets given = insets.getSystemWindowInsets();
        // Only system-window insets cross over, unlike androidx, which passes the full
        // WindowInsets, so other inset types are lost.
        Insets rest = view.dispatchApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(
                Insets.of(given.left, given.top, given.right, given.bottom)).build()).getSystemWindowInsets();
        return new WindowInsetsCompat(rest.left, rest.top, rest.right, rest.bottom);
    }
}
