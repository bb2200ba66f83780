// Stand-in for androidx WindowInsetsCompat: the system-window insets only.
package androidx.core.view;

import androidx.core.graphics.Insets;

public class WindowInsetsCompat {
    final Insets systemWindowInsets;

    /**
     * A public four-int constructor, which androidx's WindowInsetsCompat does not have.
     */
    public WindowInsetsCompat(int left, int top, int right, int bottom) {
        systemWindowInsets = new Insets(left, top, right, bottom);
    }

    public int getSystemWindowInsetBottom() {
        return systemWindowInsets.bottom;
    }

    public int getSystemWindowInsetLeft() {
        return systemWindowInsets.left;
    }

    public int getSystemWindowInsetRight() {
        return systemWindowInsets.right;
    }

    public int getSystemWindowInsetTop() {
        return systemWindowInsets.top;
    }

    public Insets getSystemWindowInsets() {
        return systemWindowInsets;
    }

    public WindowInsetsCompat consumeSystemWindowInsets() {
        return new WindowInsetsCompat(0, 0, 0, 0);
    }
}
