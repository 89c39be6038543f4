// Stand-in for RxJava 2's io.reactivex.schedulers.Schedulers: io() is an unbounded
// pool of daemon threads, with one timer thread for delayed work.
package io.reactivex.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.Ops;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class Schedulers {
    private static final Scheduler IO = new Scheduler() {
        private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(daemon("RxTimer"));
        private final ExecutorService pool = Executors.newCachedThreadPool(daemon("RxIo"));

        @Override
        public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
            final Ops.Task task = new Ops.Task(run);
            if (delay <= 0) {
                pool.execute(task);
                return task;
            }
            final Future<?> f = timer.schedule(new Runnable() {
                public void run() {
                    if (!task.isDisposed()) {
                        pool.execute(task);
                    }
                }
            }, delay, unit);
            return task.onDispose(new Runnable() {
                public void run() {
                    // Cancelling never interrupts, so a body already running goes on to its end,
                    // while RxJava's io() interrupts it when disposed from another thread.
                    f.cancel(false);
                }
            });
        }
    };

    private Schedulers() {
    }

    public static Scheduler io() {
        return IO;
    }

    private static ThreadFactory daemon(final String name) {
        final AtomicInteger n = new AtomicInteger();
        return new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, name + "-" + n.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        };
    }
}
