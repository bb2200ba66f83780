// Stand-in for androidx Fragment (shrunk names): t manager, z tag, g activity, p getString, m resources, N/O context/activity, k manager.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public q0_2 t;
    public String z;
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

    // null once removed, as when detached
    public x_2 g() {
        return t == null ? null : t.mActivity;
    }

    public String p(int resId) {
        return m().getString(resId);
    }

    public Resources m() {
        return N().getResources();
    }

    public Context N() {
        return g();
    }

    public x_2 O() {
        return g();
    }

    public q0_2 k() {
        return t;
    }
}
