// Stand-in for appcompat's SearchView: the framework SearchView, with Q = iconified and its own listener type.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {
    public boolean Q = true;

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQueryTextListener(OnQueryTextListener l) {
        super.setOnQueryTextListener(l == null ? null : new android.widget.SearchView.OnQueryTextListener() {
            // Q is refreshed first: the listeners read it to tell a typed query from a collapse.
            public boolean onQueryTextSubmit(String query) {
                Q = isIconified();
                return l.onQueryTextSubmit(query);
            }

            public boolean onQueryTextChange(String text) {
                Q = isIconified();
                return l.onQueryTextChange(text);
            }
        });
    }

    @Override
    public void setIconified(boolean iconify) {
        super.setIconified(iconify);
        Q = isIconified();
    }

    @Override
    public void onActionViewExpanded() {
        super.onActionViewExpanded();
        Q = isIconified();
    }

    @Override
    public void onActionViewCollapsed() {
        super.onActionViewCollapsed();
        Q = isIconified();
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }
}
