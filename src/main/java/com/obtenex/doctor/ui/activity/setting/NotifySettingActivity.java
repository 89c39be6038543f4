/*
 * Lets the user switch three notification options, each held by a Switch whose state changes are
 * passed to a NotifySettingPresenter. initViews asks the presenter to load stored settings before
 * the switch listeners are attached, and the switches are public so they can be set from outside
 * the class. Every change, including the current state emitted when a listener subscribes, becomes
 * a setter call on the presenter.
 */
package com.obtenex.doctor.ui.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Switch;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.setting.NotifySettingPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;

/**
 * 描述：新信息提醒
 */

public class NotifySettingActivity extends SimepleToolbarActivity {

    @BindView(R.id.tgb_acc_notice)
    public Switch swAccNotice;

    @BindView(R.id.tgb_sound)
    public Switch swSound;

    @BindView(R.id.tgb_vibrate)
    public Switch swVibrate;


    @Override
    public Object createPresenter() {
        // The casts of getP() below need newPresenter to return a NotifySettingPresenter.
        return newPresenter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.new_notice));
        ((NotifySettingPresenter) getP()).loadSettings();
        // Subscribing after loadSettings means each switch first reports the state it holds at
        // that moment; if loading has already set the switches, those values are sent straight
        // back to the presenter's setters.
        bindSwitches();
    }

    private void bindSwitches() {
        // There is no throttle here, so each flip of a switch reaches the presenter as a separate
        // call.
        RxCompoundButton.checkedChanges(swAccNotice).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isOpen) throws Exception {
                ((NotifySettingPresenter) getP()).setAccNotice(isOpen);

            }
        });

        RxCompoundButton.checkedChanges(swSound).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isOpen) throws Exception {
                ((NotifySettingPresenter) getP()).setSound(isOpen);
            }
        });

        RxCompoundButton.checkedChanges(swVibrate).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isOpen) throws Exception {
                ((NotifySettingPresenter) getP()).setVibrate(isOpen);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify_setting;
    }

    /**
     * 此处返回具体的实现
     */
    public NotifySettingPresenter newPresenter() {
        return new NotifySettingPresenter();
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

    public static void start(Context context) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(NotifySettingActivity.class).launch();
    }

}
