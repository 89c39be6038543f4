/*
 * Displays one remote measurement request and offers two actions: viewing its result and starting
 * the measurement. The request arrives through the intent as a FollowMeasureItem plus an int type.
 * initView sets the title, hooks the two buttons to the presenter, then asks the presenter to
 * load. The bound views are public fields, and nothing in this class writes to them.
 */
package com.obtenex.doctor.ui.activity.remote;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.remote.RemoteMeasureDetailPresenter;
import com.obtenex.doctor.net.bean.followup.FollowMeasureItem;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;

import java.util.concurrent.TimeUnit;

public class RemoteMeasureDetailActivity extends SimepleToolbarActivity<RemoteMeasureDetailPresenter> {
    /**
     * Intent keys written by start(); a reader must use the same strings.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_DATA = "data";

    @BindView(R.id.tv_state)
    public TextView tvState;
    @BindView(R.id.tv_measure_item)
    public TextView tvMeasureItem;
    @BindView(R.id.create_time)
    public TextView tvCreateTime;
    @BindView(R.id.tv_patient)
    public TextView tvPatient;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_req)
    public TextView tvReq;
    @BindView(R.id.tv_result)
    public TextView tvResult;
    @BindView(R.id.tv_start_measure)
    public TextView tvStartMeasure;
    @BindView(R.id.layout_start_measure)
    public LinearLayout layoutStart;

    @Override
    public RemoteMeasureDetailPresenter newPresenter() {
        return new RemoteMeasureDetailPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.measure_detail));
        bindClicks();
        getPresenter().loadData();
    }

    public static void start(Context context, FollowMeasureItem itemBean, int type) {
        // The context must be an Activity or the cast throws ClassCastException; the item travels
        // as a Parcelable under EXTRA_DATA and the type under EXTRA_TYPE.
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(RemoteMeasureDetailActivity.class)
                .putParcelable(EXTRA_DATA, itemBean)
                .putInt(EXTRA_TYPE, type)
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_remote_measure_req;
    }

    private void bindClicks() {
        // throttleFirst passes the first tap and drops any further taps within the following
        // second, so a double tap triggers viewResult only once.
        RxView.clicks(tvResult)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        getPresenter().viewResult();
                    }
                });
        // Same one-second throttle for starting a measurement, so a quick double tap cannot start
        // it twice.
        RxView.clicks(tvStartMeasure)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        getPresenter().startMeasure();
                    }
                });
    }
}
