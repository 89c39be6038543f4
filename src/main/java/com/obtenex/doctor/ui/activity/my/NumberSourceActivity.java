/*
 * Lets the doctor set a count from 0 to 99 with two digit wheels, one for tens and one for units.
 * The starting count comes from the start intent under KEY_NUMBER and positions both wheels. A
 * throttled tap on save combines the two wheel positions into one number for the presenter's
 * saveNumber. postNumberAndFinish posts the new count in a NumberChangeEvent on the event bus and
 * closes the page.
 */
package com.obtenex.doctor.ui.activity.my;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import cn.droidlover.xdroidmvp.event.RxBusImpl;
import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.event.my.NumberChangeEvent;
import com.obtenex.doctor.presenter.my.NumberSourcePresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import yiliao.com.uilib.wheelview.WheelView;

public class NumberSourceActivity extends SimepleToolbarActivity {

    private static final String KEY_NUMBER = "number";
    @BindView(R.id.num1)
    WheelView wheelTen;

    @BindView(R.id.num2)
    WheelView wheelDigital;

    @BindView(R.id.tv_save)
    TextView btnSave;

    /**
     * Both wheels use this list in order, so a wheel's selected index equals the digit it shows.
     */
    public String[] digits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

    private int number;

    @Override
    public Object newPresenter() {
        return createPresenter();
    }

    @Override
    public void initData(Bundle instance) {
        // Defaults to 0 when the caller put no count in the intent.
        number = getIntent().getIntExtra(KEY_NUMBER, 0);
        setupToolbarTitle(getString(R.string.number_source));
        setupWheels();
        bindSaveClick();

    }

    private void bindSaveClick() {
        RxView.clicks(btnSave)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((NumberSourcePresenter) getPresenter())
                                .saveNumber(wheelTen.getSeletedIndex() * 10 + wheelDigital.getSeletedIndex());
                    }
                });
    }

    /**
     * 发送消息通知号源数量变化，并结束页面
     *
     * @param number
     */
    public void postNumberAndFinish(int number) {
        RxBusImpl.get().post(new NumberChangeEvent(number));
        finish();
    }

    private void setupWheels() {
        wheelTen.setItems(Arrays.asList(digits));
        wheelDigital.setItems(Arrays.asList(digits));
        // Only the last two digits are shown: 47 sets 4 and 7, while 123 sets 2 and 3 because
        // 123%100 is 23.
        wheelTen.setSeletion(number % 100 / 10);
        wheelDigital.setSeletion(number % 10);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_number_source;
    }

    public NumberSourcePresenter createPresenter() {
        return new NumberSourcePresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context, int number) {
        Router.newIntent((Activity) context).to(NumberSourceActivity.class).putInt(KEY_NUMBER, number).launch();
    }


}
