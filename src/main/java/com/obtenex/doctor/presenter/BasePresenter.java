/*
 * Base for presenters. attachV and detachV set and clear the one view reference that every
 * callback checks. request runs a Flowable on the io scheduler and delivers its value or NetError
 * on the Android main thread. getContext derives a Context from whatever the view is, so that
 * toast can show messages. Results that arrive after detachV are dropped, so subclasses need not
 * guard against a gone view themselves.
 */
package com.obtenex.doctor.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.net.NetError;

import com.obtenex.doctor.net.ApiErrorConsumer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter 基类：持有视图，在 io 线程请求服务器、在主线程交回结果；视图已解除时结果被丢弃
 */
public class BasePresenter<V> implements IPresent<V> {
    private V v;

    @Override
    public void attachV(V view) {
        v = view;
    }

    @Override
    public void detachV() {
        v = null;
    }

    public V getV() {
        return v;
    }

    public boolean hasV() {
        return v != null;
    }

    /**
     * Empty hooks for list presenters to override; on this class they do nothing.
     */
    public void refresh() {
    }

    public void loadMore() {
    }

    public <T> void request(Flowable<T> call, Consumer<T> onSuccess) {
        request(call, onSuccess, null);
    }

    /**
     * With no onError given, a failure is shown as a toast of its message and then passed to the
     * overridable onError hook; a given onError replaces both. Any exception thrown by the
     * caller's handler is rethrown wrapped in RuntimeException.
     */
    public <T> void request(Flowable<T> call, final Consumer<T> onSuccess, final Consumer<NetError> onError) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        if (hasV()) {
                            onSuccess.accept(t);
                        }
                    }
                }, new ApiErrorConsumer() {
                    @Override
                    protected void onError(NetError error) {
                        if (!hasV()) {
                            return;
                        }
                        try {
                            if (onError != null) {
                                onError.accept(error);
                            } else {
                                toast(error.getMessage());
                                BasePresenter.this.onError(error);
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
    }

    protected void onError(NetError error) {
    }

    public void toast(String message) {
        Context context = getContext();
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A Fragment yields its Activity, which is null while the fragment is not attached. Any view
     * type not listed gives null, and toast then shows nothing.
     */
    public Context getContext() {
        if (v instanceof Activity) {
            return (Activity) v;
        }
        if (v instanceof Fragment) {
            return ((Fragment) v).getActivity();
        }
        if (v instanceof View) {
            return ((View) v).getContext();
        }
        if (v instanceof Dialog) {
            return ((Dialog) v).getContext();
        }
        return null;
    }
}
