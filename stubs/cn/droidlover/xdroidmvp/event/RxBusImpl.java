// Stand-in for XDroidMvp's RxBusImpl: get() is the shared bus, toFlowable(Class) the Flowable
// of posted events of that type, post(Object) posts an event to every current subscriber.
package cn.droidlover.xdroidmvp.event;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

public final class RxBusImpl {
    private static final RxBusImpl INSTANCE = new RxBusImpl();
    private final PublishProcessor<Object> processor = PublishProcessor.create();

    private RxBusImpl() {
    }

    public static RxBusImpl get() {
        return INSTANCE;
    }

    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        return processor.ofType(eventType);
    }

    public synchronized void post(Object event) {
        processor.onNext(event);
    }
}
