// Stand-in for RxJava 2's io.reactivex.Scheduler: runs a task after a delay on its threads.
package io.reactivex;

import io.reactivex.disposables.Disposable;
import java.util.concurrent.TimeUnit;

public abstract class Scheduler {
    public abstract Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit);
}
