// Stand-in for the support library's android.support.v4.app.Fragment as this project reaches it. Its
// lifecycle is driven by the FragmentManager it is added to, which follows the FragmentActivity (or parent
// fragment).
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int ACTIVITY_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    int mState = INITIALIZING;
    FragmentActivity mActivity;
    FragmentManager mFragmentManager;
    Fragment mParentFragment;
    FragmentManagerImpl mChildFragmentManager;
    Bundle mArguments;
    int mContainerId;
    ViewGroup mHostContainer;
    ViewGroup mContainer;
    View mView;
    String mTag;
    boolean mAdded;
    boolean mDetached;
    boolean mHidden;
    boolean mHasMenu;
    boolean mMenuVisible = true;
    boolean mUserVisibleHint = true;

    public Fragment() {
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public Bundle getArguments() {
        return mArguments;
    }

    public FragmentActivity getActivity() {
        return mActivity;
    }

    public Context getContext() {
        return mActivity;
    }

    public final Resources getResources() {
        return requireActivity().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final boolean isAdded() {
        return mActivity != null && mAdded;
    }

    public View getView() {
        return mView;
    }

    public final FragmentManager getChildFragmentManager() {
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new FragmentManagerImpl(null, this, mState);
        }
        return mChildFragmentManager;
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        if (mHasMenu != hasMenu) {
            mHasMenu = hasMenu;
            invalidateHostMenu();
        }
    }

    public void setMenuVisibility(boolean menuVisible) {
        if (mMenuVisible != menuVisible) {
            mMenuVisible = menuVisible;
            if (mHasMenu) {
                invalidateHostMenu();
            }
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only stores the hint, unlike the support library, where a false hint set before the
        // fragment starts defers its start until the hint turns true.
        mUserVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return mUserVisibleHint;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    // Lifecycle callbacks, called by the FragmentManager in this order.
    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public void onPrepareOptionsMenu(Menu menu) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    // Internals used by FragmentManager.
    final FragmentActivity requireActivity() {
        if (mActivity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        return mActivity;
    }

    private void invalidateHostMenu() {
        if (isAdded() && !mHidden) {
            mActivity.invalidateOptionsMenu();
        }
    }

    boolean menuShown() {
        return !mHidden && mHasMenu && mMenuVisible;
    }

    void dispatchChildren(int state) {
        if (mChildFragmentManager != null) {
            mChildFragmentManager.dispatch(state);
        }
    }

    void resetState() {
        mActivity = null;
        mFragmentManager = null;
        mParentFragment = null;
        mChildFragmentManager = null;
        mContainerId = 0;
        mHostContainer = null;
        mTag = null;
        mHidden = false;
        mDetached = false;
    }
}
