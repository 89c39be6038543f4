// Stand-in for RxJava 2's io.reactivex.disposables.Disposable (what subscribe returns).
package io.reactivex.disposables;

public interface Disposable {
    void dispose();

    boolean isDisposed();
}
