// Stand-in for RxJava 2's io.reactivex.Flowable as this project calls it (interval, subscribeOn,
// observeOn, compose, doOnSubscribe, doFinally, take, map, ofType, subscribe). Demand is unbounded:
// items are pushed as they come.
package io.reactivex;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.Ops;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class Flowable<T> implements Publisher<T> {
    protected abstract void subscribeActual(Subscriber<? super T> s);

    @Override
    public final void subscribe(Subscriber<? super T> s) {
        // There is no null check and no StrictSubscriber wrapping, both of which RxJava applies to
        // plain Subscribers; s is passed straight to subscribeActual.
        subscribeActual(s);
    }

    /**
     * mode is ignored and items are pushed without limit, whereas RxJava applies the chosen
     * strategy, with ERROR failing with MissingBackpressureException when the subscriber falls
     * behind.
     */
    public static <T> Flowable<T> create(FlowableOnSubscribe<T> source, BackpressureStrategy mode) {
        return Ops.flowable(Ops.create(source));
    }

    /**
     * Ticks on Schedulers.io(), not on RxJava's default Schedulers.computation().
     */
    public static Flowable<Long> interval(long period, TimeUnit unit) {
        return Ops.flowable(Ops.interval(period, period, unit, Schedulers.io()));
    }

    public final Flowable<T> subscribeOn(Scheduler scheduler) {
        return Ops.flowable(Ops.subscribeOn(this, scheduler));
    }

    public final Flowable<T> observeOn(Scheduler scheduler) {
        return Ops.flowable(Ops.observeOn(this, scheduler));
    }

    @SuppressWarnings("unchecked")
    public final <R> Flowable<R> compose(FlowableTransformer<? super T, ? extends R> composer) {
        return ((FlowableTransformer<T, R>) composer).apply(this);
    }

    public final Flowable<T> doOnSubscribe(Consumer<? super Subscription> onSubscribe) {
        return Ops.flowable(Ops.doOnSubscribe(this, onSubscribe));
    }

    public final Flowable<T> doFinally(Action onFinally) {
        return Ops.flowable(Ops.doFinally(this, onFinally));
    }

    public final Flowable<T> take(long count) {
        return Ops.flowable(Ops.take(this, count));
    }

    public final <R> Flowable<R> map(Function<? super T, ? extends R> mapper) {
        return Ops.flowable(Ops.map(this, mapper));
    }

    public final <U> Flowable<U> ofType(Class<U> type) {
        return Ops.flowable(Ops.ofType(this, type));
    }

    public final Disposable subscribe(Consumer<? super T> onNext) {
        return Ops.subscribe(this, onNext, null, null);
    }

    public final Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return Ops.subscribe(this, onNext, onError, null);
    }

    public final Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
                              Action onComplete) {
        return Ops.subscribe(this, onNext, onError, onComplete);
    }
}
