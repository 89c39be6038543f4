/*
 * Shows a doctor's profile page. The toolbar title is set, the presenter is initialised and asked
 * to load data, and then the view is wired up. The launch type passed by start decides which
 * request buttons stay visible. A throttled tap on the speciality title expands or collapses its
 * text. A tap on the consult button opens a description dialog, whose submitted text comes back
 * through onDescSubmit and is passed to the presenter's requestConsult.
 */
package com.obtenex.doctor.ui.activity.contact.doctor;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.contact.doctor.DoctorHomePresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.widget.ConsultDescDialog;

import java.util.concurrent.TimeUnit;

/**
 * 医生主页
 */

public class DoctorHomeActivity extends SimepleToolbarActivity<DoctorHomePresenter> implements
        ConsultDescDialog.DescSubmitListener {

    /**
     * Launch types read from EXTRA_TYPE in initView; only TYPE_REFERRAL leaves a request button
     * (the consult one) visible.
     */
    public static final int TYPE_REFERRAL = 1;
    public static final int TYPE_CONSULT = 2;
    public static final int TYPE_DEFAULT = 3;



    /**
     * Intent extra keys written by start; when EXTRA_TYPE is absent, initView falls back to
     * TYPE_DEFAULT.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_TYPE = "type";
    @BindView(R.id.iv_thumb)
    public ImageView ivThumb;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_job_title)
    public TextView tvJobTitle;
    @BindView(R.id.tv_dep)
    public TextView tvDepartment;
    @BindView(R.id.tv_goodat_title)
    public TextView tvGoodTitle;
    @BindView(R.id.tv_goodat)
    public TextView tvGoodContent;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.req_consult)
    public TextView tvReqConsult;
    @BindView(R.id.req_referral)
    public TextView tvReqReferral;

    /**
     * True while the speciality text is shown in full; each toggleGoodContent call flips it, and
     * it picks the arrow icon.
     */
    private boolean expanded;
    private Drawable arrowUpDrawable;
    private Drawable arrowDownDrawable;

    /**
     * Last dialog created by showConsultDescDialog, kept so that a still-visible one can be
     * dismissed before another is made.
     */
    private ConsultDescDialog consultDescDialog;

    @Override
    public DoctorHomePresenter createPresenter() {
        return new DoctorHomePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.doctor_main));
        getPresenter().init();
        getPresenter().loadData();
        initView();
    }

    private void initView() {
        // Example: TYPE_REFERRAL hides only the referral button, while TYPE_CONSULT, TYPE_DEFAULT,
        // a missing extra or any other value hides both buttons.
        int type = getIntent().getIntExtra(EXTRA_TYPE, DoctorHomeActivity.TYPE_DEFAULT);
        if (type == DoctorHomeActivity.TYPE_REFERRAL) {
            tvReqReferral.setVisibility(View.GONE);
        } else if (type == DoctorHomeActivity.TYPE_CONSULT) {
            tvReqConsult.setVisibility(View.GONE);
            tvReqReferral.setVisibility(View.GONE);
        } else {
            tvReqConsult.setVisibility(View.GONE);
            tvReqReferral.setVisibility(View.GONE);
        }
        arrowUpDrawable = ContextCompat.getDrawable(this, R.drawable.icon_arrow_up);
        // Bounds are set here because setCompoundDrawables draws a drawable at its own bounds,
        // which start empty; without this the arrow would draw with no size.
        arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getIntrinsicWidth(), arrowUpDrawable.getIntrinsicHeight());
        arrowDownDrawable = getResources().getDrawable(R.drawable.icon_arrow_down);
        arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getIntrinsicWidth(), arrowDownDrawable.getIntrinsicHeight());
        // throttleFirst passes only the first click in each one-second window, so a quick double
        // tap toggles once instead of expanding and collapsing again.
        RxView.clicks(tvGoodTitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                toggleGoodContent();
            }
        });
        RxView.clicks(tvReqConsult).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showConsultDescDialog();
            }
        });
        RxView.clicks(tvReqReferral).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
            }
        });
    }

    private void showConsultDescDialog() {
        // Dismissing a showing dialog first keeps at most one consult dialog on screen; this
        // activity is passed as both the context and the submit listener.
        if (consultDescDialog != null && consultDescDialog.isShowing()) {
            consultDescDialog.dismiss();
        }
        consultDescDialog = new ConsultDescDialog(this, this);
        consultDescDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // Home finishes the activity, but every item, home included, still goes to the superclass,
        // and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The context is cast to Activity, so it must be one; the doctor id and the launch type travel
     * as intent extras under EXTRA_ID and EXTRA_TYPE.
     */
    public static void start(Context context, long doctorId, int type) {
        Router.newIntent((Activity) context)
                .to(DoctorHomeActivity.class)
                .putLong(EXTRA_ID, doctorId)
                .putInt(EXTRA_TYPE, type)
                .launch();
    }

    /**
     * The state before the call sets the line limit: from collapsed (false) the limit becomes
     * Integer.MAX_VALUE, the flag turns true and the up arrow shows; the next call sets two lines
     * and the down arrow.
     */
    public void toggleGoodContent() {
        tvGoodContent.setMaxLines(expanded ? 2 : Integer.MAX_VALUE);
        expanded = !expanded;
        tvGoodTitle.setCompoundDrawables(null, null, expanded ? arrowUpDrawable : arrowDownDrawable, null);
    }

    @Override
    public void onDescSubmit(String desc) {
        getPresenter().requestConsult(desc);
    }
}
