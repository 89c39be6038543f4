// Stand-in for RxJava 2's io.reactivex.functions.Action.
package io.reactivex.functions;

public interface Action {
    void run() throws Exception;
}
