// Stand-in for ButterKnife 8's butterknife.internal.DebouncingOnClickListener: passes one click to
// doClick(View) and drops further clicks on any such listener until the main looper has run once more.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static boolean enabled = true;
    private static Handler handler;
    private static final Runnable ENABLE_AGAIN = new Runnable() {
        @Override
        public void run() {
            enabled = true;
        }
    };

    @Override
    public final void onClick(View v) {
        if (!enabled) {
            return;
        }
        enabled = false;
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(ENABLE_AGAIN);
        doClick(v);
    }

    public abstract void doClick(View v);
}
