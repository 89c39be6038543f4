// Stand-in for XDroidMvp's presenter interface IPresent: the activity/fragment
// bases attach their view to the presenter after creating it and detach it when they are destroyed.
package cn.droidlover.xdroidmvp.mvp;

public interface IPresent<V> {
    void attachV(V view);

    void detachV();
}
