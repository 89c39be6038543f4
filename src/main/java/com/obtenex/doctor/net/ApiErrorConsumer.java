/*
 * Turns any RxJava error into a NetError, wrapping throwables that are not already NetError as
 * OtherError, then routes it through onError, whose default forwards to onApiError, so subclasses
 * can override either hook.
 */
package com.obtenex.doctor.net;

import cn.droidlover.xdroidmvp.net.NetError;

import io.reactivex.functions.Consumer;

/**
 * 接口错误的统一处理：把任何异常转成 NetError，交给 onError；未覆写 onError 的交给 onApiError
 */
public abstract class ApiErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {
        NetError error = throwable instanceof NetError ? (NetError) throwable : new NetError(throwable, NetError.OtherError);
        onError(error);
    }

    protected void onError(NetError error) {
        onApiError(error);
    }

    protected void onApiError(NetError error) {
    }
}
