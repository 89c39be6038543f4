// Stand-in for RxJava 2's io.reactivex.Observable under its scrambled name c.a.k_2: the supertype
// of io.reactivex.Observable, with the scrambled statics interval a(..) and timer b(..).
package c.a;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.Ops;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

public interface k_2<T> {
    static Observable<Long> a(long initialDelay, long period, TimeUnit unit) {
        return Ops.observable(Ops.interval(initialDelay, period, unit, Schedulers.io()));
    }

    static Observable<Long> b(long delay, TimeUnit unit) {
        return Ops.observable(Ops.timer(delay, unit, Schedulers.io()));
    }

    <R> Observable<R> a(ObservableTransformer<? super T, ? extends R> composer);

    Disposable j(Consumer<? super T> onNext);
}
