// Stand-in for androidx FragmentManager: added fragments, back stack, transactions.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity mActivity;
    final ArrayList<Fragment> mAdded = new ArrayList<>();
    final ArrayList<FragmentTransaction> mStack = new ArrayList<>();

    public FragmentManager(FragmentActivity activity) {
        mActivity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public int getBackStackEntryCount() {
        return mStack.size();
    }

    public List<Fragment> getFragments() {
        return mAdded;
    }

    // Undoes the top entry's operations at once (removes what it added, shows what it hid).
    public boolean popBackStackImmediate() {
        if (mStack.isEmpty()) return false;
        mStack.remove(mStack.size() - 1).undo();
        return true;
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(mAdded.get(i).mTag)) return mAdded.get(i);
        }
        return null;
    }

    void add(Fragment f, int containerId) {
        f.mFragmentManager = this;
        f.mContainerId = containerId;
        ViewGroup container = mActivity.findViewById(containerId);
        f.mView = f.onCreateView(mActivity.getLayoutInflater(), container, null);
        // A missing container gives a NullPointerException here, whereas androidx throws
        // IllegalArgumentException for no view found.
        if (f.mView != null) container.addView(f.mView);
        mAdded.add(f);
        // Only onCreateView and onResume are called, whereas androidx also runs onAttach,
        // onCreate, onStart and the other lifecycle steps.
        if (mActivity.resumed) f.onResume();
    }

    void remove(Fragment f) {
        if (f.mView != null) ((ViewGroup) f.mView.getParent()).removeView(f.mView);
        f.onDestroyView();
        f.mView = null;
        f.mFragmentManager = null;
        mAdded.remove(f);
    }

    void show(Fragment f, boolean show) {
        if (f.mView != null) f.mView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
