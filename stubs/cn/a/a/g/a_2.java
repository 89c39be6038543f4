// Stand-in for XDroidMvp's presenter interface IPresent (scrambled cn.a.a.g.a_2): the activity/fragment
// bases attach their view to the presenter after creating it and detach it when they are destroyed.
package cn.a.a.g;

public interface a_2<V> {
    void attachV(V view);

    void detachV();
}
