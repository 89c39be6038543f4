// Stand-in for RxJava 2's io.reactivex.functions.Consumer under its scrambled name c.a.f.g_2
// (callers implement a(T); accept(T) forwards to it).
package c.a.f;

import io.reactivex.functions.Consumer;

public interface g_2<T> extends Consumer<T> {
    void a(T t) throws Exception;

    @Override
    default void accept(T t) throws Exception {
        a(t);
    }
}
