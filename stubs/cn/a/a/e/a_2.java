// Stand-in for the XDroidMvp kit helper cn.a.a.e.a_2 as this project calls it: f(..) hides the soft
// keyboard, e(..) shows it, m(..) gives the app's version name.
package cn.a.a.e;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class a_2 {
    private a_2() {
    }

    public static void f(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            View focus = activity.getCurrentFocus();
            f(focus != null ? focus : activity.getWindow().getDecorView());
        }
    }

    public static void f(View view) {
        if (view != null) {
            imm(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void e(Context context) {
        View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
        if (focus != null) {
            imm(context).showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm(context).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static String m(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
