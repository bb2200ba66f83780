// Stand-in for material's BaseTransientBottomBar: the extra window-inset margins go on the bar's view;
// a dismiss takes the view out of its parent.
package com.google.android.material.snackbar;

import android.view.View;
import android.view.ViewGroup;

public class BaseTransientBottomBar {
    public final View view;
    public int extraBottomMarginWindowInset;
    public int extraLeftMarginWindowInset;
    public int extraRightMarginWindowInset;

    public BaseTransientBottomBar(View view) {
        this.view = view;
    }

    public void dispatchDismiss(int event) {
        // Drops the view at once, ignoring event; material also animates and informs the bar's
        // callbacks.
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }

    public void updateMargins() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(extraLeftMarginWindowInset, params.topMargin, extraRightMarginWindowInset, extraBottomMarginWindowInset);
        view.setLayoutParams(params);
    }
}
