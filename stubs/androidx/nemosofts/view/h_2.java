// Stand-in for the maker's toolbar navigation click (moved here by R8): up acts as back, for every mode.
package androidx.nemosofts.view;

import android.app.Activity;
import android.view.View;

public class h_2 implements View.OnClickListener {
    public final Activity activity;
    public final int mode;

    public h_2(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
