// Stand-in for appcompat's AlertDialog.Builder (shrunk name): create() builds a framework AlertDialog from the params in a.
package h;

import android.app.AlertDialog;
import android.content.Context;

public class n_2 {
    public final k_2 a = new k_2();
    public final Context context;
    public final int theme;

    public n_2(Context context) {
        this(context, 0);
    }

    public n_2(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public n_2 setTitle(CharSequence title) {
        a.e = title;
        return this;
    }

    public AlertDialog create() {
        AlertDialog.Builder b = new AlertDialog.Builder(context, theme)
                .setTitle(a.e).setMessage(a.f).setCancelable(a.k);
        if (a.i != null) b.setPositiveButton(a.i, a.j);
        if (a.g != null) b.setNegativeButton(a.g, a.h);
        return b.create();
    }
}
