// Stand-in for the support library's FragmentManager implementation,
// android.support.v4.app.FragmentManagerImpl (behind FragmentActivity.getSupportFragmentManager() and
// Fragment.getChildFragmentManager()); all behaviour is in FragmentManager.
package android.support.v4.app;

final class FragmentManagerImpl extends FragmentManager {
    FragmentManagerImpl(FragmentActivity activity, Fragment parent, int state) {
        super(activity, parent, state);
    }
}
