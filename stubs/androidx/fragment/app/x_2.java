// Stand-in for androidx FragmentActivity (shrunk name): owns the fragment manager; back pops its back stack first.
package androidx.fragment.app;

import android.app.Activity;

import java.util.ArrayList;

public class x_2 extends Activity {
    q0_2 mFragments;
    boolean resumed;

    public q0_2 getSupportFragmentManager() {
        if (mFragments == null) mFragments = new q0_2(this);
        return mFragments;
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().C() > 0) mFragments.P();
        else super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        for (Fragment f : new ArrayList<>(getSupportFragmentManager().mAdded)) f.onResume();
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }
}
