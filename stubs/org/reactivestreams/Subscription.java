// Stand-in for Reactive Streams' org.reactivestreams.Subscription (handed to doOnSubscribe callbacks).
package org.reactivestreams;

public interface Subscription {
    void request(long n);

    void cancel();
}
