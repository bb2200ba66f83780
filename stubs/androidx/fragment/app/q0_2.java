// Stand-in for androidx FragmentManager under its shrunk name.
package androidx.fragment.app;

public class q0_2 extends FragmentManager {
    public q0_2(x_2 activity) {
        super(activity);
    }
}
