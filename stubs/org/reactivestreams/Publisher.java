// Stand-in for Reactive Streams' org.reactivestreams.Publisher, the source type behind the RxJava stand-in.
package org.reactivestreams;

public interface Publisher<T> {
    void subscribe(Subscriber<? super T> s);
}
