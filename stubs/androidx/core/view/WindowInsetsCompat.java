// Stand-in for androidx WindowInsetsCompat: the system-window insets only.
package androidx.core.view;

import androidx.core.graphics.Insets;

public class WindowInsetsCompat {
    public final int left, top, right, bottom;

    public WindowInsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getSystemWindowInsetBottom() {
        return bottom;
    }

    public int getSystemWindowInsetLeft() {
        return left;
    }

    public int getSystemWindowInsetRight() {
        return right;
    }

    public int getSystemWindowInsetTop() {
        return top;
    }

    public Insets getSystemWindowInsets() {
        return new Insets(left, top, right, bottom);
    }

    public WindowInsetsCompat consumeSystemWindowInsets() {
        return new WindowInsetsCompat(0, 0, 0, 0);
    }
}
