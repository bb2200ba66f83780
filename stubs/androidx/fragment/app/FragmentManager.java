// Stand-in for androidx FragmentManager (shrunk names): C back stack count, F added fragments, P pop now, B find by tag.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final x_2 mActivity;
    final ArrayList<Fragment> mAdded = new ArrayList<>();
    final ArrayList<a_2> mStack = new ArrayList<>();

    public FragmentManager(x_2 activity) {
        mActivity = activity;
    }

    public int C() {
        return mStack.size();
    }

    public List<Fragment> F() {
        return mAdded;
    }

    // Undoes the top entry's operations at once (removes what it added, shows what it hid).
    public void P() {
        if (!mStack.isEmpty()) mStack.remove(mStack.size() - 1).undo();
    }

    public Fragment B(String tag) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(mAdded.get(i).z)) return mAdded.get(i);
        }
        return null;
    }

    void add(Fragment f, int containerId) {
        f.t = (q0_2) this;
        f.mContainerId = containerId;
        ViewGroup container = mActivity.findViewById(containerId);
        f.mView = f.onCreateView(mActivity.getLayoutInflater(), container, null);
        if (f.mView != null) container.addView(f.mView);
        mAdded.add(f);
        if (mActivity.resumed) f.onResume();
    }

    void remove(Fragment f) {
        if (f.mView != null) ((ViewGroup) f.mView.getParent()).removeView(f.mView);
        f.onDestroyView();
        f.mView = null;
        f.t = null;
        mAdded.remove(f);
    }

    void show(Fragment f, boolean show) {
        if (f.mView != null) f.mView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
