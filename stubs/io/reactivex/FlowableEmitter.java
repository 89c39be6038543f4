// Stand-in for RxJava 2's io.reactivex.FlowableEmitter.
package io.reactivex;

public interface FlowableEmitter<T> {
    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
