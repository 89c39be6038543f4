// Stand-in for RxJava 2's io.reactivex.ObservableTransformer (argument of Observable compose).
package io.reactivex;

public interface ObservableTransformer<U, D> {
    Observable<D> apply(Observable<U> upstream);
}
