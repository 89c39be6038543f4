/*
 * Keeps the OSAHS patient selection screen unchanged and only swaps in the 5A PatientSelPresenter
 * through newPresenter; start launches it and needs an Activity context.
 */
package com.obtenex.doctor.ui.activity.fiveA;

import android.app.Activity;
import android.content.Context;

import com.obtenex.doctor.presenter.fiveA.PatientSelPresenter;

/**
 * 肺结节 5A 新建病例：选择患者（或新建患者），补全资料后选择建档日期。界面与 OSAHS 的选择患者相同，只换 Presenter
 */
public class PatientSelActivity extends com.obtenex.doctor.ui.activity.osahs.PatientSelActivity {

    @Override
    public PatientSelPresenter newPresenter() {
        return new PatientSelPresenter();
    }

    public static void start(Context context) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(PatientSelActivity.class).launch();
    }
}
