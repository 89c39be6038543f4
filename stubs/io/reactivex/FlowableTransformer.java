// Stand-in for RxJava 2's io.reactivex.FlowableTransformer (argument of Flowable compose).
package io.reactivex;

public interface FlowableTransformer<U, D> {
    Flowable<D> apply(Flowable<U> upstream);
}
