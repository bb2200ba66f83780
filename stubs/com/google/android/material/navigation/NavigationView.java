// Stand-in for material's NavigationView: a framework menu shown as one clickable row (TextView) per visible item.
// A tap goes through the menu's callback to CallbackHandler.onMenuItemSelected, as the library's menu callback does.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.internal.ScrimInsetsFrameLayout;

import app.callback.CallbackHandler;

public class NavigationView extends ScrimInsetsFrameLayout {
    public OnNavigationItemSelectedListener listener;
    public NavigationMenuPresenter presenter;
    final PopupMenu popup;
    final LinearLayout rows;
    String shown = "";

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
        // the presenter: menu view and header (no separate header here)
        presenter = new NavigationMenuPresenter();
        presenter.menuView = rows;
        presenter.headerLayout = rows;
        // The popup is never shown and only owns the Menu, where the library keeps its own
        // NavigationMenu.
        popup = new PopupMenu(context, this);
        popup.setOnMenuItemClickListener(item -> {
            boolean handled = new CallbackHandler(this, 0).onMenuItemSelected(null, item);
            if (handled && item.isCheckable()) setCheckedItem(item.getItemId());
            return handled;
        });
    }

    public void inflateMenu(int resId) {
        new MenuInflater(getContext()).inflate(resId, popup.getMenu());
        refresh();
    }

    public Menu getMenu() {
        return popup.getMenu();
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCheckedItem(int id) {
        MenuItem item = getMenu().findItem(id);
        if (item != null) item.setChecked(true);
        refresh();
    }

    String state() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < getMenu().size(); i++) {
            MenuItem item = getMenu().getItem(i);
            if (item.isVisible()) s.append(item.getTitle()).append(item.isChecked()).append('\n');
        }
        return s.toString();
    }

    void refresh() {
        shown = state();
        rows.removeAllViews();
        for (int i = 0; i < getMenu().size(); i++) {
            MenuItem item = getMenu().getItem(i);
            if (!item.isVisible()) continue;
            // Each row is a plain TextView with the title and fixed padding and no icon, unlike
            // the library's item views.
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setActivated(item.isChecked());
            row.setPadding(48, 24, 48, 24);
            row.setOnClickListener(v -> getMenu().performIdentifierAction(item.getItemId(), 0));
            rows.addView(row);
        }
    }

    // Items changed through the Menu (visibility, title) show at the next layout.
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (!state().equals(shown)) refresh();
        super.onMeasure(widthSpec, heightSpec);
    }

    // The dispatch is CallbackHandler's, so the listener declares no method.
    public interface OnNavigationItemSelectedListener {
    }
}
