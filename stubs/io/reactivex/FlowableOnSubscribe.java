// Stand-in for RxJava 2's io.reactivex.FlowableOnSubscribe (the body of Flowable.create).
package io.reactivex;

public interface FlowableOnSubscribe<T> {
    void subscribe(FlowableEmitter<T> emitter) throws Exception;
}
