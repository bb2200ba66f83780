// Stand-in for androidx FragmentActivity: owns the fragment manager; back pops its back stack first.
package androidx.fragment.app;

import android.app.Activity;

import java.util.ArrayList;

public class FragmentActivity extends Activity {
    FragmentManager mFragments;
    boolean resumed;

    public FragmentManager getSupportFragmentManager() {
        if (mFragments == null) mFragments = new FragmentManager(this);
        return mFragments;
    }

    @Override
    public void onBackPressed() {
        if (!getSupportFragmentManager().popBackStackImmediate()) super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        for (Fragment f : new ArrayList<>(getSupportFragmentManager().mAdded)) f.onResume();
    }

    @Override
    protected void onPause() {
        // Fragments get no onPause here, unlike androidx, which pauses each added fragment.
        resumed = false;
        super.onPause();
    }
}
