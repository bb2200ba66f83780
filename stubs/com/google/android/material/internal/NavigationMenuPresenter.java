// Stand-in for material's NavigationMenuPresenter: the menu view takes the default top padding.
package com.google.android.material.internal;

import android.view.View;

public class NavigationMenuPresenter {
    public int paddingTopDefault;
    public View menuView;
    public View headerLayout;

    public void updateTopPadding() {
        if (menuView != null) menuView.setPadding(menuView.getPaddingLeft(), paddingTopDefault, menuView.getPaddingRight(), menuView.getPaddingBottom());
    }
}
