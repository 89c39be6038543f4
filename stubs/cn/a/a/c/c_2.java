// Stand-in for XDroidMvp's RxBusImpl (scrambled cn.a.a.c.c_2): a() is the shared bus, a(Class) the Flowable
// of posted events of that type (toFlowable), a(Object) posts an event to every current subscriber (post).
package cn.a.a.c;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();
    private final PublishProcessor<Object> processor = PublishProcessor.create();

    private c_2() {
    }

    public static c_2 a() {
        return INSTANCE;
    }

    public <T> Flowable<T> a(Class<T> eventType) {
        return processor.ofType(eventType);
    }

    public synchronized void a(Object event) {
        processor.onNext(event);
    }
}
