/*
 * Checks a typed consultation price and saves it as the doctor's PRICE field. On success it
 * replaces the cached user, posts the new price on the event bus and closes the page.
 */
package com.obtenex.doctor.presenter.my;

import cn.droidlover.xdroidmvp.event.RxBusImpl;

import com.obtenex.doctor.R;
import com.obtenex.doctor.event.my.PriceChangeEvent;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.MyApi;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.my.ConsulPriceChangeActivity;

import io.reactivex.functions.Consumer;

import java.util.Collections;

/**
 * 会诊价格：整数元，0 到 10000
 */
public class ConsulPricePresenter extends BasePresenter<ConsulPriceChangeActivity> {

    public void changePrice(String text) {
        final int price;
        try {
            // Surrounding spaces are trimmed away. Text such as 12.5 or an empty box fails parsing
            // and shows the same invalid-price toast as an out-of-range value.
            price = Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            toast(getV().getString(R.string.my_price_invalid));
            return;
        }
        // The bounds are inclusive: 0 and 10000 are accepted, and 10001 is rejected.
        if (price < 0 || price > 10000) {
            toast(getV().getString(R.string.my_price_invalid));
            return;
        }
        request(MyApi.updateDoctorInfo(UserManager.getInstance().getUserId(),
                Collections.<String, Object>singletonMap("PRICE", price)), new Consumer<DoctorSelfBean.USERINFOBean>() {
            @Override
            public void accept(DoctorSelfBean.USERINFOBean info) throws Exception {
                UserManager.getInstance().setUser(info);
                // The event carries the price the user typed, not a value read back from the
                // server reply.
                RxBusImpl.get().post(new PriceChangeEvent(price));
                getV().close();
            }
        });
    }
}
