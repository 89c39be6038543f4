// Stand-in for RxAndroid 2's io.reactivex.android.schedulers.AndroidSchedulers: mainThread() posts
// to a Handler on the main Looper.
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.Ops;
import java.util.concurrent.TimeUnit;

/**
 * Gives one fixed main-thread scheduler, with no RxAndroidPlugins hook to swap it as RxAndroid's
 * mainThread() has.
 */
public final class AndroidSchedulers {
    private static final Scheduler MAIN = new Scheduler() {
        @Override
        public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
            final Handler handler = new Handler(Looper.getMainLooper());
            final Ops.Task task = new Ops.Task(run);
            handler.postDelayed(task, Math.max(0, unit.toMillis(delay)));
            return task.onDispose(new Runnable() {
                public void run() {
                    handler.removeCallbacks(task);
                }
            });
        }
    };

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return MAIN;
    }
}
