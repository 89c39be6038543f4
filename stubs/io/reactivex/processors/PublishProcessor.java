// Stand-in for RxJava 2's io.reactivex.processors.PublishProcessor: a Flowable that passes each item
// to its current subscribers (the RxBus behind XDroidMvp).
package io.reactivex.processors;

import io.reactivex.Flowable;
import io.reactivex.internal.Ops;
import org.reactivestreams.Subscriber;

public final class PublishProcessor<T> extends Flowable<T> {
    private final Ops.Hub<T> hub = new Ops.Hub<>(false);

    private PublishProcessor() {
    }

    public static <T> PublishProcessor<T> create() {
        return new PublishProcessor<>();
    }

    public void onNext(T value) {
        hub.next(value);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        hub.subscribe(s);
    }
}
