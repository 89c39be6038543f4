// Stand-in for RxJava 2's io.reactivex.FlowableEmitter, with the scrambled M_() = onComplete().
package io.reactivex;

public interface FlowableEmitter<T> {
    void onNext(T value);

    void onError(Throwable error);

    void onComplete();

    default void M_() {
        onComplete();
    }
}
