// Stand-in for the support library's android.support.v7.app.ActionBar as this project calls it
// (setDisplayHomeAsUpEnabled, setHomeAsUpIndicator, setTitle); hands on to the framework ActionBar of the
// activity.
package android.support.v7.app;

public class ActionBar {
    final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setHomeAsUpIndicator(int resId) {
        bar.setHomeAsUpIndicator(resId);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }
}
