// Stand-in for RxLifecycle 2's com.trello.rxlifecycle2.RxLifecycle: transformers that end a stream
// at a given lifecycle event, or at the event corresponding to the current one.
package com.trello.rxlifecycle2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.Ops;

public final class RxLifecycle {
    private RxLifecycle() {
    }

    public static <T, R> LifecycleTransformer<T> bindUntilEvent(Observable<R> lifecycle, final R event) {
        return new LifecycleTransformer<>(Ops.observable(Ops.filter(lifecycle, e -> e.equals(event))));
    }

    /**
     * Ends at correspondingEvents(first event seen); when the current event has no partner (the
     * lifecycle is already over) the stream ends at once.
     */
    public static <T, R> LifecycleTransformer<T> bind(Observable<R> lifecycle, Function<R, R> correspondingEvents) {
        return new LifecycleTransformer<>(Ops.observable(Ops.untilCorresponding(lifecycle, correspondingEvents)));
    }
}
