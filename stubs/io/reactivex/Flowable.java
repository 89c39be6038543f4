// Stand-in for RxJava 2's io.reactivex.Flowable as this project calls it (real and scrambled names:
// static a = interval, c/a = subscribeOn/observeOn, a = compose, k/b = subscribe, d = doFinally,
// h = doOnSubscribe, f = take, o = map). Demand is unbounded: items are pushed as they come.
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
        subscribeActual(s);
    }

    public static <T> Flowable<T> create(FlowableOnSubscribe<T> source, BackpressureStrategy mode) {
        return Ops.flowable(Ops.create(source));
    }

    public static Flowable<Long> a(long period, TimeUnit unit) {
        return Ops.flowable(Ops.interval(period, period, unit, Schedulers.io()));
    }

    public final Flowable<T> subscribeOn(Scheduler scheduler) {
        return Ops.flowable(Ops.subscribeOn(this, scheduler));
    }

    public final Flowable<T> c(Scheduler scheduler) {
        return subscribeOn(scheduler);
    }

    public final Flowable<T> observeOn(Scheduler scheduler) {
        return Ops.flowable(Ops.observeOn(this, scheduler));
    }

    public final Flowable<T> a(Scheduler scheduler) {
        return observeOn(scheduler);
    }

    @SuppressWarnings("unchecked")
    public final <R> Flowable<R> compose(FlowableTransformer<? super T, ? extends R> composer) {
        return ((FlowableTransformer<T, R>) composer).apply(this);
    }

    public final <R> Flowable<R> a(FlowableTransformer<? super T, ? extends R> composer) {
        return compose(composer);
    }

    public final Flowable<T> doOnSubscribe(Consumer<? super Subscription> onSubscribe) {
        return Ops.flowable(Ops.doOnSubscribe(this, onSubscribe));
    }

    public final Flowable<T> h(Consumer<? super Subscription> onSubscribe) {
        return doOnSubscribe(onSubscribe);
    }

    public final Flowable<T> d(Action onFinally) {
        return Ops.flowable(Ops.doFinally(this, onFinally));
    }

    public final Flowable<T> f(long count) {
        return Ops.flowable(Ops.take(this, count));
    }

    public final <R> Flowable<R> o(Function<? super T, ? extends R> mapper) {
        return Ops.flowable(Ops.map(this, mapper));
    }

    public final <U> Flowable<U> ofType(Class<U> type) {
        return Ops.flowable(Ops.ofType(this, type));
    }

    public final Disposable subscribe(Consumer<? super T> onNext) {
        return Ops.subscribe(this, onNext, null, null);
    }

    public final Disposable k(Consumer<? super T> onNext) {
        return subscribe(onNext);
    }

    public final Disposable b(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return Ops.subscribe(this, onNext, onError, null);
    }

    public final Disposable b(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
                              Action onComplete) {
        return Ops.subscribe(this, onNext, onError, onComplete);
    }
}
