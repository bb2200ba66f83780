// Stand-in for androidx Fragment: its manager and tag, activity, strings, resources and context.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public FragmentManager mFragmentManager;
    public String mTag;
    // Set by the manager; m-prefixed so project fragments' own fields don't clash.
    View mView;
    int mContainerId;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onResume() {
    }

    public void onDestroyView() {
    }

    public View getView() {
        return mView;
    }

    public final String getTag() {
        return mTag;
    }

    // null once removed, as when detached
    public FragmentActivity getActivity() {
        return mFragmentManager == null ? null : mFragmentManager.mActivity;
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    public Resources getResources() {
        return requireContext().getResources();
    }

    /**
     * Gives null when the fragment is not added, whereas androidx's requireContext and
     * requireActivity throw IllegalStateException; getString and getResources then fail with
     * NullPointerException.
     */
    public Context requireContext() {
        return getActivity();
    }

    public FragmentActivity requireActivity() {
        return getActivity();
    }

    public FragmentManager getParentFragmentManager() {
        return mFragmentManager;
    }
}
