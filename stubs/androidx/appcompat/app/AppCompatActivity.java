// Stand-in for appcompat's AppCompatActivity: the support action bar is the framework one over a Toolbar.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        // A new wrapper on every call, unlike appcompat, which keeps one ActionBar instance.
        return bar == null ? null : new ActionBar(bar);
    }
}
