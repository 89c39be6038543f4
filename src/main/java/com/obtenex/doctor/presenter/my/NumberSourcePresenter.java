/*
 * Saves one number-source count by writing the same positive value to NUM1 and NUM2 in a single
 * update. On success the view receives the number and finishes.
 */
package com.obtenex.doctor.presenter.my;

import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.MyApi;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.my.NumberSourceActivity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 号源设置：上午、下午每半天的号源数
 */
public class NumberSourcePresenter extends BasePresenter<NumberSourceActivity> {

    public void saveNumber(final int number) {
        // Zero and negative counts are refused, so 1 is the smallest accepted value.
        if (number <= 0) {
            toast(getV().getString(R.string.my_number_zero));
            return;
        }
        Map<String, Object> fields = new HashMap<>();
        fields.put("NUM1", number);
        fields.put("NUM2", number);
        request(MyApi.updateDoctorInfo(UserManager.getInstance().getUserId(), fields), new Consumer<DoctorSelfBean.USERINFOBean>() {
            @Override
            public void accept(DoctorSelfBean.USERINFOBean info) throws Exception {
                getV().postNumberAndFinish(number);
            }
        });
    }
}
