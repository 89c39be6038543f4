// Stand-in for Reactive Streams' org.reactivestreams.Subscriber, the receiving side inside the RxJava stand-in.
package org.reactivestreams;

public interface Subscriber<T> {
    void onSubscribe(Subscription s);

    void onNext(T t);

    void onError(Throwable t);

    void onComplete();
}
