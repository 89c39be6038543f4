// Internals of the RxJava 2 stand-in: the push-based operators shared by Observable and Flowable
// (demand is always unbounded), the emitter/subscription link, the multicast hub and scheduled tasks.
package io.reactivex.internal;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class Ops {
    private static final Runnable GONE = new Runnable() {
        public void run() {
        }
    };

    private Ops() {
    }

    public static <T> Observable<T> observable(final Publisher<T> src) {
        return new Observable<T>() {
            @Override
            protected void subscribeActual(Subscriber<? super T> s) {
                src.subscribe(s);
            }
        };
    }

    public static <T> Flowable<T> flowable(final Publisher<T> src) {
        return new Flowable<T>() {
            @Override
            protected void subscribeActual(Subscriber<? super T> s) {
                src.subscribe(s);
            }
        };
    }

    /** An error nobody handles goes to the thread's uncaught-exception handler, as in RxJava. */
    public static void unhandled(Throwable e) {
        // Errors are wrapped in a plain RuntimeException and handed straight to the thread's
        // handler; RxJava routes them through RxJavaPlugins.onError, wrapped in
        // OnErrorNotImplementedException or UndeliverableException.
        Thread t = Thread.currentThread();
        t.getUncaughtExceptionHandler().uncaughtException(t,
                new RuntimeException("Rx error without an onError handler", e));
    }

    /** Wraps r so that it runs on the main thread (at once when already there). */
    public static Runnable onMain(final Runnable r) {
        return new Runnable() {
            public void run() {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    r.run();
                } else {
                    new Handler(Looper.getMainLooper()).post(r);
                }
            }
        };
    }

    // ---- sources ----

    public static <T> Publisher<T> create(final FlowableOnSubscribe<T> source) {
        return s -> {
            Link<T> link = new Link<>(s);
            s.onSubscribe(link);
            try {
                source.subscribe(link);
            } catch (Throwable e) {
                link.onError(e);
            }
        };
    }

    public static Publisher<Long> interval(long initial, long period, TimeUnit unit, Scheduler sch) {
        return s -> {
            final Link<Long> link = new Link<>(s);
            final AtomicReference<Disposable> task = new AtomicReference<>();
            s.onSubscribe(link);
            link.setCancel(() -> {
                Disposable d = task.get();
                if (d != null) {
                    d.dispose();
                }
            });
            Runnable tick = new Runnable() {
                long n;

                public void run() {
                    if (link.isDisposed()) {
                        return;
                    }
                    link.onNext(n++);
                    if (!link.isDisposed()) {
                        // The next tick is scheduled a full period after this one ran, so lateness
                        // adds up; RxJava's interval keeps a fixed rate.
                        task.set(sch.scheduleDirect(this, period, unit));
                    }
                }
            };
            task.set(sch.scheduleDirect(tick, initial, unit));
        };
    }

    public static Publisher<Long> timer(long delay, TimeUnit unit, Scheduler sch) {
        return s -> {
            final Link<Long> link = new Link<>(s);
            s.onSubscribe(link);
            Disposable d = sch.scheduleDirect(() -> {
                link.onNext(0L);
                link.onComplete();
            }, delay, unit);
            link.setCancel(d::dispose);
        };
    }

    // ---- operators ----

    public static <T, R> Publisher<R> map(Publisher<T> src, Function<? super T, ? extends R> f) {
        return s -> src.subscribe(new Relay<T, R>(s) {
            @Override
            public void onNext(T t) {
                if (done) {
                    return;
                }
                R r;
                try {
                    r = f.apply(t);
                    if (r == null) {
                        throw new NullPointerException("The mapper returned null");
                    }
                } catch (Throwable e) {
                    fail(e);
                    return;
                }
                down.onNext(r);
            }
        });
    }

    public static <T> Publisher<T> filter(Publisher<T> src, Predicate<? super T> p) {
        return s -> src.subscribe(new Relay<T, T>(s) {
            @Override
            public void onNext(T t) {
                // An exception thrown by the predicate is not caught here, while RxJava's filter
                // cancels upstream and sends it to onError.
                if (!done && p.test(t)) {
                    down.onNext(t);
                }
            }
        });
    }

    public static <T, U> Publisher<U> ofType(Publisher<T> src, Class<U> type) {
        return map(filter(src, type::isInstance), type::cast);
    }

    public static <T> Publisher<T> take(Publisher<T> src, long n) {
        return s -> src.subscribe(new Relay<T, T>(s) {
            long left = n;

            @Override
            public void onSubscribe(Subscription u) {
                super.onSubscribe(u);
                if (n <= 0) {
                    cancel();
                    onComplete();
                }
            }

            @Override
            public void onNext(T t) {
                if (done || left <= 0) {
                    return;
                }
                boolean last = --left == 0;
                down.onNext(t);
                if (last) {
                    cancel();
                    onComplete();
                }
            }
        });
    }

    public static <T> Publisher<T> doOnSubscribe(Publisher<T> src, Consumer<? super Subscription> c) {
        return s -> src.subscribe(new Relay<T, T>(s) {
            @Override
            public void onSubscribe(Subscription u) {
                setUp(u);
                try {
                    c.accept(u);
                } catch (Throwable e) {
                    cancel();
                    down.onSubscribe(this);
                    onError(e);
                    return;
                }
                down.onSubscribe(this);
            }
        });
    }

    /** Runs the action once, after the stream ends with an error or completion, or is cancelled. */
    public static <T> Publisher<T> doFinally(Publisher<T> src, Action a) {
        return s -> src.subscribe(new Relay<T, T>(s) {
            final AtomicBoolean ran = new AtomicBoolean();

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                fin();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                fin();
            }

            @Override
            public void cancel() {
                super.cancel();
                fin();
            }

            void fin() {
                if (ran.compareAndSet(false, true)) {
                    try {
                        a.run();
                    } catch (Throwable e) {
                        unhandled(e);
                    }
                }
            }
        });
    }

    public static <T> Publisher<T> observeOn(Publisher<T> src, Scheduler sch) {
        return s -> src.subscribe(new ObserveOn<T>(s, sch));
    }

    public static <T> Publisher<T> subscribeOn(Publisher<T> src, Scheduler sch) {
        return s -> {
            final SubscribeOn<T> r = new SubscribeOn<>(s);
            s.onSubscribe(r);
            r.task = sch.scheduleDirect(() -> src.subscribe(r), 0, TimeUnit.MILLISECONDS);
            if (r.cancelled) {
                r.task.dispose();
            }
        };
    }

    /** Passes the first item, then drops items until the window (timed on sch) has passed. */
    public static <T> Publisher<T> throttleFirst(Publisher<T> src, long window, TimeUnit unit, Scheduler sch) {
        return s -> src.subscribe(new Relay<T, T>(s) {
            final AtomicBoolean gate = new AtomicBoolean();
            volatile Disposable timer;

            @Override
            public void onNext(T t) {
                if (done || !gate.compareAndSet(false, true)) {
                    return;
                }
                down.onNext(t);
                timer = sch.scheduleDirect(() -> gate.set(false), window, unit);
            }

            @Override
            public void cancel() {
                super.cancel();
                dispose(timer);
            }
        });
    }

    /** Emits an item (on sch) only once no newer item came within the timeout. */
    public static <T> Publisher<T> debounce(Publisher<T> src, long timeout, TimeUnit unit, Scheduler sch) {
        return s -> src.subscribe(new Relay<T, T>(s) {
            long index;
            T latest;
            Disposable timer;

            @Override
            public void onNext(T t) {
                if (done) {
                    return;
                }
                final long idx;
                Disposable old;
                synchronized (this) {
                    idx = ++index;
                    latest = t;
                    old = timer;
                }
                dispose(old);
                Disposable d = sch.scheduleDirect(() -> emit(idx), timeout, unit);
                synchronized (this) {
                    if (index == idx) {
                        timer = d;
                    }
                }
            }

            void emit(long idx) {
                T v;
                synchronized (this) {
                    if (idx != index || latest == null) {
                        return;
                    }
                    v = latest;
                    latest = null;
                }
                if (!cancelled && !done) {
                    down.onNext(v);
                }
            }

            @Override
            public void onComplete() {
                T v = drop();
                if (v != null && !done) {
                    down.onNext(v);
                }
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                drop();
                super.onError(e);
            }

            @Override
            public void cancel() {
                super.cancel();
                drop();
            }

            T drop() {
                T v;
                Disposable d;
                synchronized (this) {
                    v = latest;
                    latest = null;
                    index++;
                    d = timer;
                }
                dispose(d);
                return v;
            }
        });
    }

    /** Mirrors src until other emits an item, then cancels src and completes. */
    public static <T> Publisher<T> takeUntil(Publisher<T> src, Publisher<?> other) {
        return s -> {
            TakeUntil<T> t = new TakeUntil<>(s);
            s.onSubscribe(t);
            other.subscribe(t.other);
            if (!t.done && !t.cancelled) {
                src.subscribe(t);
            }
        };
    }

    /**
     * For RxLifecycle's bind(lifecycle, correspondingEvents): emits once the lifecycle reaches the
     * event that corresponds to its first (current) event; at once when that event has no partner.
     */
    public static <R> Publisher<R> untilCorresponding(Publisher<R> lifecycle, Function<R, R> fn) {
        return s -> lifecycle.subscribe(new Relay<R, R>(s) {
            boolean first = true;
            R end;

            @Override
            public void onNext(R e) {
                if (done) {
                    return;
                }
                if (first) {
                    first = false;
                    try {
                        end = fn.apply(e);
                    } catch (Throwable outside) {
                        down.onNext(e);
                    }
                } else if (e.equals(end)) {
                    down.onNext(e);
                }
            }
        });
    }

    public static <T> Disposable subscribe(Publisher<T> src, Consumer<? super T> next,
                                           Consumer<? super Throwable> error, Action complete) {
        Sink<T> sink = new Sink<>(next, error, complete);
        src.subscribe(sink);
        return sink;
    }

    static void dispose(Disposable d) {
        if (d != null) {
            d.dispose();
        }
    }

    // ---- building blocks ----

    /** Base of operator subscribers: passes items and terminal events on, cancel goes upstream. */
    abstract static class Relay<T, R> implements Subscriber<T>, Subscription {
        final Subscriber<? super R> down;
        final AtomicReference<Subscription> up = new AtomicReference<>();
        volatile boolean cancelled;
        volatile boolean done;

        Relay(Subscriber<? super R> down) {
            this.down = down;
        }

        final void setUp(Subscription s) {
            if (!up.compareAndSet(null, s) || cancelled) {
                s.cancel();
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            setUp(s);
            down.onSubscribe(this);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onNext(T t) {
            if (!done) {
                down.onNext((R) t);
            }
        }

        @Override
        public void onError(Throwable e) {
            // A second terminal error is dropped silently here, whereas RxJava's operators pass it
            // to RxJavaPlugins.onError.
            if (done) {
                return;
            }
            done = true;
            down.onError(e);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            down.onComplete();
        }

        @Override
        public void request(long n) {
            Subscription s = up.get();
            if (s != null) {
                s.request(n);
            }
        }

        @Override
        public void cancel() {
            cancelled = true;
            Subscription s = up.get();
            if (s != null) {
                s.cancel();
            }
        }

        void fail(Throwable e) {
            cancel();
            onError(e);
        }
    }

    static final class SubscribeOn<T> extends Relay<T, T> {
        volatile Disposable task;

        SubscribeOn(Subscriber<? super T> down) {
            super(down);
        }

        @Override
        public void onSubscribe(Subscription s) {
            setUp(s);
        }

        @Override
        public void cancel() {
            super.cancel();
            dispose(task);
        }
    }

    static final class ObserveOn<T> extends Relay<T, T> implements Runnable {
        private static final Object COMPLETE = new Object();
        final Scheduler sch;
        /**
         * The queue is unbounded and demand is never passed upstream in batches; RxJava's Flowable
         * observeOn keeps a bounded prefetch buffer, 128 items by default.
         */
        final Queue<Object> queue = new ConcurrentLinkedQueue<>();
        final AtomicInteger wip = new AtomicInteger();
        volatile Disposable task;

        ObserveOn(Subscriber<? super T> down, Scheduler sch) {
            super(down);
            this.sch = sch;
        }

        @Override
        public void onNext(T t) {
            if (!done) {
                queue.offer(t);
                drain();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (!done) {
                done = true;
                // The error waits behind items already queued, whereas RxJava's observeOn without
                // delayError drops pending items and delivers the error first.
                queue.offer(new Failure(e));
                drain();
            }
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                queue.offer(COMPLETE);
                drain();
            }
        }

        @Override
        public void cancel() {
            super.cancel();
            dispose(task);
            queue.clear();
        }

        void drain() {
            if (wip.getAndIncrement() == 0) {
                task = sch.scheduleDirect(this, 0, TimeUnit.MILLISECONDS);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void run() {
            int missed = 1;
            do {
                Object o;
                while ((o = queue.poll()) != null) {
                    if (cancelled) {
                        queue.clear();
                        return;
                    }
                    if (o == COMPLETE) {
                        down.onComplete();
                    } else if (o instanceof Failure) {
                        down.onError(((Failure) o).error);
                    } else {
                        down.onNext((T) o);
                    }
                }
                missed = wip.addAndGet(-missed);
            } while (missed != 0);
        }

        static final class Failure {
            final Throwable error;

            Failure(Throwable error) {
                this.error = error;
            }
        }
    }

    static final class TakeUntil<T> extends Relay<T, T> {
        final AtomicReference<Subscription> otherUp = new AtomicReference<>();
        final Subscriber<Object> other = new Subscriber<Object>() {
            public void onSubscribe(Subscription s) {
                if (!otherUp.compareAndSet(null, s) || done || cancelled) {
                    s.cancel();
                }
            }

            public void onNext(Object o) {
                stop();
            }

            public void onError(Throwable e) {
                TakeUntil.super.cancel();
                TakeUntil.this.onError(e);
            }

            public void onComplete() {
            }
        };

        TakeUntil(Subscriber<? super T> down) {
            super(down);
        }

        void stop() {
            super.cancel();
            onComplete();
        }

        void cancelOther() {
            Subscription s = otherUp.get();
            if (s != null) {
                s.cancel();
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            setUp(s);
        }

        @Override
        public void onError(Throwable e) {
            cancelOther();
            super.onError(e);
        }

        @Override
        public void onComplete() {
            cancelOther();
            super.onComplete();
        }

        @Override
        public void cancel() {
            super.cancel();
            cancelOther();
        }
    }

    /** The end subscriber of subscribe(..): calls the consumers, routes errors, can be disposed. */
    static final class Sink<T> implements Subscriber<T>, Disposable {
        final Consumer<? super T> next;
        final Consumer<? super Throwable> error;
        final Action complete;
        final AtomicReference<Subscription> up = new AtomicReference<>();
        volatile boolean done;
        volatile boolean disposed;

        Sink(Consumer<? super T> next, Consumer<? super Throwable> error, Action complete) {
            this.next = next;
            this.error = error;
            this.complete = complete;
        }

        public void onSubscribe(Subscription s) {
            if (!up.compareAndSet(null, s) || disposed) {
                s.cancel();
            } else {
                s.request(Long.MAX_VALUE);
            }
        }

        public void onNext(T t) {
            if (done || disposed) {
                return;
            }
            try {
                next.accept(t);
            } catch (Throwable e) {
                dispose();
                onError(e);
            }
        }

        public void onError(Throwable e) {
            // A second error is dropped silently; RxJava's LambdaSubscriber passes it to
            // RxJavaPlugins.onError.
            if (done) {
                return;
            }
            done = true;
            if (error == null) {
                unhandled(e);
                return;
            }
            try {
                error.accept(e);
            } catch (Throwable e2) {
                // Only the consumer's own exception is reported; RxJava reports both errors
                // together in a CompositeException.
                unhandled(e2);
            }
        }

        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            if (complete != null) {
                try {
                    complete.run();
                } catch (Throwable e) {
                    unhandled(e);
                }
            }
        }

        public void dispose() {
            disposed = true;
            Subscription s = up.get();
            if (s != null) {
                s.cancel();
            }
        }

        public boolean isDisposed() {
            return disposed || done;
        }
    }

    /**
     * Emitter and subscription in one, for sources: forwards to the subscriber until it ends or is
     * cancelled; the cancel hook (listener removal, timer stop) runs once on cancel or on the end.
     */
    public static final class Link<T> implements FlowableEmitter<T>, Subscription, Disposable {
        private final Subscriber<? super T> down;
        private final AtomicBoolean off = new AtomicBoolean();
        private final AtomicReference<Runnable> hook = new AtomicReference<>();
        private volatile boolean done;

        public Link(Subscriber<? super T> down) {
            this.down = down;
        }

        @Override
        public void onNext(T t) {
            if (t == null) {
                onError(new NullPointerException("onNext called with null"));
            } else if (!done && !off.get()) {
                down.onNext(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (done || off.get()) {
                // A late error is only logged as a warning, while RxJava's emitter hands it to
                // RxJavaPlugins.onError, which by default passes it to the thread's
                // uncaught-exception handler.
                Log.w("Rx", "Error after the stream ended or was cancelled", e);
                return;
            }
            done = true;
            down.onError(e);
            release();
        }

        @Override
        public void onComplete() {
            if (done || off.get()) {
                return;
            }
            done = true;
            down.onComplete();
            release();
        }

        @Override
        public void request(long n) {
        }

        @Override
        public void cancel() {
            if (off.compareAndSet(false, true)) {
                release();
            }
        }

        @Override
        public void dispose() {
            cancel();
        }

        @Override
        public boolean isDisposed() {
            return off.get() || done;
        }

        public void setCancel(Runnable r) {
            Runnable old = hook.getAndSet(r);
            if (old == GONE) {
                hook.set(GONE);
                r.run();
            }
        }

        private void release() {
            Runnable r = hook.getAndSet(GONE);
            if (r != null && r != GONE) {
                r.run();
            }
        }
    }

    /** Multicast source behind BehaviorSubject (replays the latest item) and PublishProcessor. */
    public static final class Hub<T> implements Publisher<T> {
        private final boolean replayLatest;
        private final List<Link<T>> links = new CopyOnWriteArrayList<>();
        private T latest;

        public Hub(boolean replayLatest) {
            this.replayLatest = replayLatest;
        }

        @Override
        public void subscribe(Subscriber<? super T> s) {
            final Link<T> link = new Link<>(s);
            s.onSubscribe(link);
            synchronized (this) {
                links.add(link);
                if (replayLatest && latest != null) {
                    link.onNext(latest);
                }
            }
            link.setCancel(() -> links.remove(link));
        }

        /**
         * Every subscriber gets each item whatever it has requested; RxJava's PublishProcessor
         * instead signals MissingBackpressureException to a subscriber that has not requested.
         */
        public synchronized void next(T t) {
            if (replayLatest) {
                latest = t;
            }
            for (Link<T> l : links) {
                l.onNext(t);
            }
        }
    }

    /** A scheduled piece of work that can be called off; errors escaping it are reported. */
    public static final class Task implements Runnable, Disposable {
        private final Runnable body;
        private volatile boolean off;
        private volatile Runnable undo;

        public Task(Runnable body) {
            this.body = body;
        }

        public Task onDispose(Runnable u) {
            undo = u;
            if (off) {
                u.run();
            }
            return this;
        }

        @Override
        public void run() {
            if (off) {
                return;
            }
            try {
                body.run();
            } catch (Throwable e) {
                unhandled(e);
            }
        }

        @Override
        public void dispose() {
            off = true;
            Runnable u = undo;
            if (u != null) {
                u.run();
            }
        }

        @Override
        public boolean isDisposed() {
            return off;
        }
    }
}
