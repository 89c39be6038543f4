// Stand-in for the support library's FragmentManager implementation under its scrambled name
// android.support.v4.app.ag (the type of FragmentActivity.j() and Fragment.u()); all behaviour is in
// FragmentManager.
package android.support.v4.app;

public final class ag extends FragmentManager {
    ag(FragmentActivity activity, Fragment parent, int state) {
        super(activity, parent, state);
    }
}
