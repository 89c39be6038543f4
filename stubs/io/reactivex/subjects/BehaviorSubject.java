// Stand-in for RxJava 2's io.reactivex.subjects.BehaviorSubject: an Observable that hands each new
// subscriber the latest item, then every later one (used for the activity/fragment lifecycle).
package io.reactivex.subjects;

import io.reactivex.Observable;
import io.reactivex.internal.Ops;
import org.reactivestreams.Subscriber;

public final class BehaviorSubject<T> extends Observable<T> {
    private final Ops.Hub<T> hub = new Ops.Hub<>(true);

    private BehaviorSubject() {
    }

    public static <T> BehaviorSubject<T> create() {
        return new BehaviorSubject<>();
    }

    public void onNext(T value) {
        hub.next(value);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        hub.subscribe(s);
    }
}
