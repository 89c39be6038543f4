// Stand-in for RxJava 2's io.reactivex.BackpressureStrategy (the stand-in Flowable pushes without limits).
package io.reactivex;

public enum BackpressureStrategy {
    ERROR
}
