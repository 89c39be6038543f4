// Stand-in for the support library's android.support.v4.app.FragmentManager as this project calls it. A
// small own implementation: transactions run on commit (queued while one is running), and every fragment
// is moved through its lifecycle to the state of the host (activity or parent fragment), its view placed
// into its container.
package android.support.v4.app;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class FragmentManager {
    private final FragmentActivity activity;
    private final Fragment parent;
    private final ArrayList<Fragment> added = new ArrayList<Fragment>();
    private final ArrayList<Fragment> active = new ArrayList<Fragment>();
    private final ArrayList<FragmentTransaction> pending = new ArrayList<FragmentTransaction>();
    private int state;
    private boolean executing;

    FragmentManager(FragmentActivity activity, Fragment parent, int state) {
        this.activity = activity;
        this.parent = parent;
        this.state = state;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).mContainerId == id) {
                return added.get(i);
            }
        }
        for (Fragment f : active) {
            if (f.mContainerId == id) {
                return f;
            }
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag.equals(added.get(i).mTag)) {
                return added.get(i);
            }
        }
        for (Fragment f : active) {
            if (tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    // ---- internals ----

    private FragmentActivity host() {
        return parent != null ? parent.mActivity : activity;
    }

    /**
     * Runs the transaction at once unless one is already running, so commit takes effect before it
     * returns. The support library's manager instead queues pending transactions for the main
     * thread and runs them later, or when executePendingTransactions is called.
     */
    void enqueue(FragmentTransaction transaction) {
        pending.add(transaction);
        if (!executing) {
            runPending();
        }
    }

    private void runPending() {
        executing = true;
        try {
            while (!pending.isEmpty()) {
                pending.remove(0).run();
            }
        } finally {
            executing = false;
        }
    }

    void dispatch(int newState) {
        boolean wasExecuting = executing;
        executing = true;
        try {
            state = newState;
            for (Fragment f : new ArrayList<Fragment>(active)) {
                moveToState(f, targetState(f));
            }
        } finally {
            executing = wasExecuting;
        }
        if (!wasExecuting) {
            runPending();
        }
    }

    private int targetState(Fragment f) {
        if (f.mAdded) {
            return state;
        }
        return f.mDetached ? Math.min(state, Fragment.CREATED) : Fragment.INITIALIZING;
    }

    void addFragment(Fragment f, int containerId, ViewGroup container, String tag) {
        if (f.mAdded) {
            throw new IllegalStateException("Fragment already added: " + f);
        }
        f.mFragmentManager = this;
        f.mContainerId = containerId;
        f.mHostContainer = container;
        if (tag != null) {
            f.mTag = tag;
        }
        f.mAdded = true;
        f.mDetached = false;
        if (!active.contains(f)) {
            active.add(f);
        }
        added.add(f);
        moveToState(f, state);
    }

    void replaceFragment(Fragment f, int containerId, String tag) {
        for (Fragment old : new ArrayList<Fragment>(added)) {
            if (old != f && old.mContainerId == containerId) {
                removeFragment(old);
            }
        }
        if (!f.mAdded) {
            addFragment(f, containerId, null, tag);
        }
    }

    void removeFragment(Fragment f) {
        if (!active.remove(f)) {
            return;
        }
        added.remove(f);
        f.mAdded = false;
        f.mDetached = false;
        moveToState(f, Fragment.INITIALIZING);
        f.resetState();
    }

    void detachFragment(Fragment f) {
        if (!f.mDetached && active.contains(f)) {
            f.mDetached = true;
            f.mAdded = false;
            added.remove(f);
            moveToState(f, targetState(f));
        }
    }

    void attachFragment(Fragment f) {
        if (f.mDetached) {
            f.mDetached = false;
            f.mAdded = true;
            added.add(f);
            moveToState(f, state);
        }
    }

    /**
     * The library also calls onHiddenChanged on the fragment when hide or show changes it. This
     * stub only sets the flag, the view's visibility and the options menu.
     */
    void setHidden(Fragment f, boolean hidden) {
        if (f.mHidden != hidden) {
            f.mHidden = hidden;
            if (f.mView != null) {
                f.mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
            }
            if (f.mHasMenu && f.mMenuVisible && f.mActivity != null) {
                f.mActivity.invalidateOptionsMenu();
            }
        }
    }

    private void moveToState(Fragment f, int target) {
        if (f.mState < target) {
            moveUp(f, target);
        } else if (f.mState > target) {
            moveDown(f, target);
        }
    }

    private void moveUp(Fragment f, int target) {
        if (f.mState < Fragment.CREATED) {
            FragmentActivity host = host();
            if (host == null) {
                return;
            }
            f.mActivity = host;
            f.mParentFragment = parent;
            f.mFragmentManager = this;
            f.onAttach(host);
            // This stub never passes saved state: onCreate and onActivityCreated always get null,
            // as do onCreateView and onViewCreated in createView. The library passes the
            // fragment's saved Bundle when it restores a fragment.
            f.onCreate(null);
            step(f, Fragment.CREATED);
        }
        if (target >= Fragment.ACTIVITY_CREATED && f.mState < Fragment.ACTIVITY_CREATED) {
            createView(f);
            f.onActivityCreated(null);
            step(f, Fragment.ACTIVITY_CREATED);
        }
        if (target >= Fragment.STARTED && f.mState < Fragment.STARTED) {
            f.onStart();
            step(f, Fragment.STARTED);
        }
        if (target >= Fragment.RESUMED && f.mState < Fragment.RESUMED) {
            f.onResume();
            step(f, Fragment.RESUMED);
        }
    }

    private void moveDown(Fragment f, int target) {
        if (target < Fragment.RESUMED && f.mState >= Fragment.RESUMED) {
            step(f, Fragment.STARTED);
            f.onPause();
        }
        if (target < Fragment.STARTED && f.mState >= Fragment.STARTED) {
            step(f, Fragment.ACTIVITY_CREATED);
            f.onStop();
        }
        if (target < Fragment.ACTIVITY_CREATED && f.mState >= Fragment.ACTIVITY_CREATED) {
            step(f, Fragment.CREATED);
            f.onDestroyView();
            if (f.mView != null && f.mContainer != null) {
                f.mContainer.removeView(f.mView);
            }
            f.mView = null;
            f.mContainer = null;
        }
        if (target < Fragment.CREATED && f.mState >= Fragment.CREATED) {
            step(f, Fragment.INITIALIZING);
            f.onDestroy();
            f.onDetach();
            f.mActivity = null;
            f.mChildFragmentManager = null;
        }
    }

    // Sets the fragment's state and carries it to the fragment's own children (after the fragment's
    // callbacks on the way up, before them on the way down).
    private void step(Fragment f, int newState) {
        f.mState = newState;
        f.dispatchChildren(newState);
    }

    private void createView(Fragment f) {
        ViewGroup container = f.mHostContainer;
        if (container == null && f.mContainerId != 0) {
            View found = parent != null
                    ? (parent.mView != null ? parent.mView.findViewById(f.mContainerId) : null)
                    : activity.findViewById(f.mContainerId);
            if (!(found instanceof ViewGroup)) {
                throw new IllegalArgumentException("No view found for id 0x"
                        + Integer.toHexString(f.mContainerId) + " for fragment " + f);
            }
            container = (ViewGroup) found;
        }
        f.mContainer = container;
        LayoutInflater inflater = f.mActivity.getLayoutInflater();
        View view = f.onCreateView(inflater, container, null);
        f.mView = view;
        if (view != null) {
            if (container != null) {
                container.addView(view);
            }
            if (f.mHidden) {
                view.setVisibility(View.GONE);
            }
            f.onViewCreated(view, null);
        }
    }

    boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean show = false;
        for (Fragment f : new ArrayList<Fragment>(added)) {
            if (f.mState >= Fragment.CREATED && !f.mHidden) {
                if (f.menuShown()) {
                    show = true;
                    f.onCreateOptionsMenu(menu, inflater);
                }
                if (f.mChildFragmentManager != null) {
                    show |= f.mChildFragmentManager.dispatchCreateOptionsMenu(menu, inflater);
                }
            }
        }
        return show;
    }

    boolean dispatchPrepareOptionsMenu(Menu menu) {
        boolean show = false;
        for (Fragment f : new ArrayList<Fragment>(added)) {
            if (f.mState >= Fragment.CREATED && !f.mHidden) {
                if (f.menuShown()) {
                    show = true;
                    f.onPrepareOptionsMenu(menu);
                }
                if (f.mChildFragmentManager != null) {
                    show |= f.mChildFragmentManager.dispatchPrepareOptionsMenu(menu);
                }
            }
        }
        return show;
    }

    boolean dispatchOptionsItemSelected(MenuItem item) {
        for (Fragment f : new ArrayList<Fragment>(added)) {
            if (f.mState >= Fragment.CREATED && !f.mHidden) {
                if (f.menuShown() && f.onOptionsItemSelected(item)) {
                    return true;
                }
                if (f.mChildFragmentManager != null
                        && f.mChildFragmentManager.dispatchOptionsItemSelected(item)) {
                    return true;
                }
            }
        }
        return false;
    }
}
