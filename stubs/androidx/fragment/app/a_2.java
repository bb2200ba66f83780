// Stand-in for androidx BackStackRecord (shrunk names): f transition, j hide, f(..) add, k replace, c add to back stack, e commit.
package androidx.fragment.app;

import java.util.ArrayList;

public class a_2 {
    static final int ADD = 1, REPLACE = 2, REMOVE = 3, HIDE = 4;
    public int f;
    final FragmentManager manager;
    // Requested ops, then the ops done (replace done as removes + add), which a pop undoes in reverse.
    final ArrayList<Object[]> ops = new ArrayList<>();
    final ArrayList<Object[]> done = new ArrayList<>();
    String name;
    boolean toBackStack;

    public a_2(FragmentManager manager) {
        this.manager = manager;
    }

    public a_2 j(Fragment fragment) {
        ops.add(new Object[]{HIDE, fragment, 0});
        return this;
    }

    public void f(int containerId, Fragment fragment, String tag, int op) {
        fragment.z = tag;
        ops.add(new Object[]{op, fragment, containerId});
    }

    public a_2 k(int containerId, Fragment fragment, String tag) {
        f(containerId, fragment, tag, REPLACE);
        return this;
    }

    public a_2 c(String name) {
        this.name = name;
        toBackStack = true;
        return this;
    }

    public void e(boolean allowStateLoss) {
        for (Object[] op : ops) {
            Fragment fr = (Fragment) op[1];
            int id = (Integer) op[2];
            switch ((Integer) op[0]) {
                case HIDE:
                    manager.show(fr, false);
                    done.add(op);
                    break;
                case REPLACE:
                    for (Fragment old : new ArrayList<>(manager.mAdded)) {
                        if (old.mContainerId == id) {
                            manager.remove(old);
                            done.add(new Object[]{REMOVE, old, id});
                        }
                    }
                    // fall through: then add
                default:
                    manager.add(fr, id);
                    done.add(new Object[]{ADD, fr, id});
            }
        }
        if (toBackStack) manager.mStack.add(this);
    }

    void undo() {
        for (int i = done.size() - 1; i >= 0; i--) {
            Object[] op = done.get(i);
            Fragment fr = (Fragment) op[1];
            switch ((Integer) op[0]) {
                case HIDE:
                    manager.show(fr, true);
                    break;
                case REMOVE:
                    manager.add(fr, (Integer) op[2]);
                    break;
                default:
                    manager.remove(fr);
            }
        }
    }
}
