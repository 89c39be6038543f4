// Stand-in for the support library's android.support.v4.view.ViewConfigurationCompat (the one method
// the project calls; the framework has it directly).
package android.support.v4.view;

import android.view.ViewConfiguration;

public final class ViewConfigurationCompat {
    private ViewConfigurationCompat() {
    }

    public static int getScaledPagingTouchSlop(ViewConfiguration config) {
        return config.getScaledPagingTouchSlop();
    }
}
