/*
 * Binds the form views with Butter Knife and sends taps on the patient row to
 * ConsultPatientListActivity. ConsultSubmitPresenter loads the data, and on the submit menu item
 * it is passed the trimmed purpose text.
 */
package com.obtenex.doctor.ui.activity.consult;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;
import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.consult.ConsultSubmitPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Last step of a consult application: patient, fee, diagnosis and the purpose to fill in.
 */
public class ConsultSubmitActivity extends SimepleToolbarActivity<ConsultSubmitPresenter> {

    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_feet)
    public TextView tvFeet;
    @BindView(R.id.tv_diagnose)
    public TextView tvDiagnose;
    @BindView(R.id.et_purpose)
    public EditText etPurpose;

    @Override
    public void initData(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.consult_submit_title));
        // throttleFirst lets the first tap through and drops the rest for one second, so a double
        // tap opens the patient list once.
        RxView.clicks(tvName).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ConsultPatientListActivity.start(ConsultSubmitActivity.this);
            }
        });
        // Loading starts only after the toolbar title and the click listener are set up.
        getPresenter().loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult_submit;
    }

    @Override
    public ConsultSubmitPresenter createPresenter() {
        return new ConsultSubmitPresenter();
    }

    @Override
    public int getMenuId() {
        // Supplies the action_submit item that onOptionsItemSelected handles.
        return R.menu.menu_submit;
    }

    public static void start(Context context) {
        // Needs an Activity context; any other Context fails the cast.
        Router.newIntent((Activity) context).to(ConsultSubmitActivity.class).launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_submit:
                // Leading and trailing spaces are dropped, so "  x " is sent as "x" and a blank
                // field as an empty string.
                getPresenter().submit(etPurpose.getText().toString().trim());
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
