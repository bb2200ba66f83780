// Stand-in for androidx FragmentTransaction: hide, add and replace, recorded and applied on commit; a back stack entry.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    public static final int TRANSIT_FRAGMENT_OPEN = 4097;
    static final int ADD = 1, REPLACE = 2, REMOVE = 3, HIDE = 4;
    final FragmentManager manager;
    // Requested ops, then the ops done (replace done as removes + add), which a pop undoes in reverse.
    final ArrayList<Object[]> ops = new ArrayList<>();
    final ArrayList<Object[]> done = new ArrayList<>();
    String name;
    boolean toBackStack;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    // Nothing is animated here, so the transition is not kept.
    public FragmentTransaction setTransition(int transition) {
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        ops.add(new Object[]{HIDE, fragment, 0});
        return this;
    }

    private FragmentTransaction doAddOp(int containerId, Fragment fragment, String tag, int op) {
        fragment.mTag = tag;
        ops.add(new Object[]{op, fragment, containerId});
        return this;
    }

    public FragmentTransaction add(int containerId, Fragment fragment, String tag) {
        return doAddOp(containerId, fragment, tag, ADD);
    }

    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        return doAddOp(containerId, fragment, tag, REPLACE);
    }

    public FragmentTransaction addToBackStack(String name) {
        this.name = name;
        toBackStack = true;
        return this;
    }

    /**
     * Applies the ops at once, whereas androidx's commit only schedules them on the main thread. A
     * second commit here applies them again instead of throwing IllegalStateException.
     */
    public void commit() {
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
