package com.obtenex.doctor.net;

import cn.a.a.h.e_2;

import io.reactivex.functions.Consumer;

/**
 * 接口错误的统一处理：把任何异常转成 NetError，交给 onError；未覆写 onError 的交给 onApiError
 */
public abstract class ApiErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {
        e_2 error = throwable instanceof e_2 ? (e_2) throwable : new e_2(throwable, e_2.OtherError);
        onError(error);
    }

    protected void onError(e_2 error) {
        onApiError(error);
    }

    protected void onApiError(e_2 error) {
    }
}
