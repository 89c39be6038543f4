// Stand-in for the support library's android.support.v4.app.FragmentTransaction as this project calls it.
// Collects operations; commit hands them to the FragmentManager, which runs them at once (or right after
// the transaction it is running).
package android.support.v4.app;

import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentTransaction {
    private static final int ADD = 1, REPLACE = 2, HIDE = 3, SHOW = 4, ATTACH = 5, DETACH = 6;

    private final FragmentManager manager;
    private final ArrayList<Object[]> ops = new ArrayList<Object[]>();
    private boolean committed;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return op(ADD, fragment, containerViewId, null, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return op(REPLACE, fragment, containerViewId, null, null);
    }

    public FragmentTransaction hide(Fragment fragment) {
        return op(HIDE, fragment, 0, null, null);
    }

    public FragmentTransaction show(Fragment fragment) {
        return op(SHOW, fragment, 0, null, null);
    }

    /**
     * The library's commit throws IllegalStateException once the host has saved its instance
     * state; this stub has no such check. The transaction also runs before commit returns rather
     * than later on the main thread.
     */
    public int commit() {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        manager.enqueue(this);
        return -1;
    }

    // Used by FragmentPagerAdapter: add into a given container view, and detach/attach pages.
    FragmentTransaction add(ViewGroup container, Fragment fragment, String tag) {
        return op(ADD, fragment, container.getId(), container, tag);
    }

    FragmentTransaction attach(Fragment fragment) {
        return op(ATTACH, fragment, 0, null, null);
    }

    FragmentTransaction detach(Fragment fragment) {
        return op(DETACH, fragment, 0, null, null);
    }

    private FragmentTransaction op(int cmd, Fragment fragment, int containerId, ViewGroup container, String tag) {
        if (fragment == null) {
            throw new NullPointerException("fragment");
        }
        ops.add(new Object[]{cmd, fragment, containerId, container, tag});
        return this;
    }

    void run() {
        for (Object[] op : ops) {
            Fragment f = (Fragment) op[1];
            int containerId = (Integer) op[2];
            switch ((Integer) op[0]) {
                case ADD:
                    manager.addFragment(f, containerId, (ViewGroup) op[3], (String) op[4]);
                    break;
                case REPLACE:
                    manager.replaceFragment(f, containerId, (String) op[4]);
                    break;
                case HIDE:
                    manager.setHidden(f, true);
                    break;
                case SHOW:
                    manager.setHidden(f, false);
                    break;
                case ATTACH:
                    manager.attachFragment(f);
                    break;
                default:
                    manager.detachFragment(f);
                    break;
            }
        }
    }
}
