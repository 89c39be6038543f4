/*
 * Hub screen for booking settings. On start it asks the presenter for the slot count and the
 * consultation price. It wires taps to open the number-source, schedule, price and clinic-info
 * screens, and listens on the RxBus for NumberChangeEvent and PriceChangeEvent so edits made on
 * those screens update this page's text. The number field caches the latest count, and the
 * number-source screen is launched with that value.
 */
package com.obtenex.doctor.ui.activity.my;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.obtenex.doctor.R;
import com.obtenex.doctor.event.my.NumberChangeEvent;
import com.obtenex.doctor.event.my.PriceChangeEvent;
import com.obtenex.doctor.presenter.my.BzSettingPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import cn.droidlover.xdroidmvp.event.RxBusImpl;
import cn.droidlover.xdroidmvp.router.Router;

import java.util.concurrent.TimeUnit;

public class BzSettingActivity extends SimepleToolbarActivity<BzSettingPresenter> {

    @BindView(R.id.layout_number)
    LinearLayout btnNumber;

    @BindView(R.id.tv_number)
    TextView tvNumber;

    @BindView(R.id.tv_schedual)
    TextView btnSchedual;

    @BindView(R.id.clinic_info)
    TextView tvClinicInfo;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.layout_price)
    LinearLayout llPrice;

    /**
     * The last count shown. It is 0 until setNumber runs, and it is passed to NumberSourceActivity
     * when that row is tapped.
     */
    private int number;

    @Override
    public void initViews(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.bz_setting));
        bindClicks();
        // Count and price are requested separately, so the two rows can fill in at different
        // times.
        getPresenter().loadData();
        getPresenter().loadPrice();
    }

    private void bindClicks() {
        // throttleFirst lets the first tap through and drops any further taps in the next second,
        // so a double tap cannot open two copies of the screen.
        RxView.clicks(btnNumber)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        NumberSourceActivity.start(getContext(), number);
                    }
                });

        RxView.clicks(btnSchedual)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ArrangeSchedualActivity.start(getContext());
                    }
                });

        // Both bus subscriptions stay live until DESTROY. Changes posted while another screen is
        // in front still reach these views, and the subscriptions are disposed when the activity
        // is destroyed.
        RxBusImpl.get().toFlowable(NumberChangeEvent.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<NumberChangeEvent>() {
                    @Override
                    public void accept(NumberChangeEvent event) throws Exception {
                        setNumber(event.getNumber());
                    }
                });

        RxBusImpl.get().toFlowable(PriceChangeEvent.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<PriceChangeEvent>() {
                    @Override
                    public void accept(PriceChangeEvent event) throws Exception {
                        setPrice(event.getPrice());
                    }
                });

        RxView.clicks(llPrice)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ConsulPriceChangeActivity.start(getContext());
                    }
                });

        RxView.clicks(tvClinicInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        OutpatientInfoActivity.start(getContext());
                    }
                });
    }

    public void setNumber(int number) {
        this.number = number;
        // The empty-string prefix forces string concatenation. A count of 3 becomes "3" followed
        // by the per-half-day resource text.
        tvNumber.setText("" + number + getText(R.string.number_per_half_date));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bz_setting;
    }

    @Override
    public BzSettingPresenter newPresenter() {
        return new BzSettingPresenter();
    }

    public static void start(Context context){
        Router.newIntent((Activity) context)
                .to(BzSettingActivity.class)
                .launch();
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

    public void setPrice(int price) {
        // The integer price is shown with a space and the yuan sign, so 50 becomes "50 元".
        tvPrice.setText(price + " 元");
    }
}
