// Stand-in for RxJava 2's io.reactivex.Observable as this project calls it (interval, timer,
// throttleFirst, debounce, observeOn, subscribeOn, compose, subscribe).
package io.reactivex;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.Ops;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Unlike RxJava, where Observable is an ObservableSource subscribed with Observers, this one is a
 * Publisher subscribed with Subscribers.
 */
public abstract class Observable<T> implements Publisher<T> {
    protected abstract void subscribeActual(Subscriber<? super T> s);

    @Override
    public final void subscribe(Subscriber<? super T> s) {
        subscribeActual(s);
    }

    /**
     * Here interval, timer, throttleFirst and debounce run on Schedulers.io(), while RxJava's
     * versions default to Schedulers.computation().
     */
    public static Observable<Long> interval(long initialDelay, long period, TimeUnit unit) {
        return Ops.observable(Ops.interval(initialDelay, period, unit, Schedulers.io()));
    }

    public static Observable<Long> timer(long delay, TimeUnit unit) {
        return Ops.observable(Ops.timer(delay, unit, Schedulers.io()));
    }

    public final Observable<T> throttleFirst(long window, TimeUnit unit) {
        return Ops.observable(Ops.throttleFirst(this, window, unit, Schedulers.io()));
    }

    public final Observable<T> debounce(long timeout, TimeUnit unit) {
        return Ops.observable(Ops.debounce(this, timeout, unit, Schedulers.io()));
    }

    public final Observable<T> observeOn(Scheduler scheduler) {
        return Ops.observable(Ops.observeOn(this, scheduler));
    }

    public final Observable<T> subscribeOn(Scheduler scheduler) {
        return Ops.observable(Ops.subscribeOn(this, scheduler));
    }

    @SuppressWarnings("unchecked")
    public final <R> Observable<R> compose(ObservableTransformer<? super T, ? extends R> composer) {
        return ((ObservableTransformer<T, R>) composer).apply(this);
    }

    public final Disposable subscribe(Consumer<? super T> onNext) {
        return Ops.subscribe(this, onNext, null, null);
    }

    public final Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return Ops.subscribe(this, onNext, onError, null);
    }
}
