/*
 * Checks and saves the current doctor's self-introduction. If the input is blank after trimming, a
 * toast is shown and nothing is sent. Otherwise the trimmed text goes out as the INTRODUCE field.
 * On success the returned user info replaces the cached user, a DoctorInfoChangeEvent is posted,
 * and the view finishes.
 */
package com.obtenex.doctor.presenter.my;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.event.RxBusImpl;

import com.obtenex.doctor.R;
import com.obtenex.doctor.common.event.DoctorInfoChangeEvent;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.MyApi;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.my.IntroChangeActivity;

import io.reactivex.functions.Consumer;

import java.util.Collections;

/**
 * 修改个人简介
 */
public class PhotoPresenter extends BasePresenter<IntroChangeActivity> {

    public void saveIntroduce(String introduce) {
        // introduce must not be null. Because of trim(), whitespace-only input such as "   "
        // counts as empty and gets the toast.
        if (TextUtils.isEmpty(introduce.trim())) {
            toast(getV().getString(R.string.my_input_empty));
            return;
        }
        request(MyApi.updateDoctorInfo(UserManager.getInstance().getUserId(),
                Collections.<String, Object>singletonMap("INTRODUCE", introduce.trim())), new Consumer<DoctorSelfBean.USERINFOBean>() {
            @Override
            public void accept(DoctorSelfBean.USERINFOBean info) throws Exception {
                // The cache is updated before the event is posted, so UserManager already holds
                // the new info when the event goes out.
                UserManager.getInstance().setUser(info);
                RxBusImpl.get().post(new DoctorInfoChangeEvent());
                getV().postEventAndFinish();
            }
        });
    }
}
