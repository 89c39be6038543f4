// Stand-in for RxLifecycle 2's com.trello.rxlifecycle2.LifecycleTransformer: composed into an
// Observable or Flowable, it ends that stream when the lifecycle signal emits.
package com.trello.rxlifecycle2;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.internal.Ops;

public final class LifecycleTransformer<T> implements ObservableTransformer<T, T>, FlowableTransformer<T, T> {
    private final Observable<?> end;

    LifecycleTransformer(Observable<?> end) {
        this.end = end;
    }

    @Override
    public Observable<T> apply(Observable<T> upstream) {
        return Ops.observable(Ops.takeUntil(upstream, end));
    }

    @Override
    public Flowable<T> apply(Flowable<T> upstream) {
        return Ops.flowable(Ops.takeUntil(upstream, end));
    }
}
