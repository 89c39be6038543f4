/*
 * Shows one consultation's detail screen. initData sets the title, wires a throttled click on the
 * patient-profile text, then calls ConsultDetailPresenter init followed by loadData. When
 * updateStatus is called, it picks the status text and colour and inflates either the doctor
 * ViewStub (status 1 or 2) or the report ViewStub (status 3), then asks the presenter for the
 * matching doctor or report data. Taps on the profile, doctor row, pay button and attachment tiles
 * all go to the presenter. The view fields and attachmentAdapter are public, so other classes can
 * fill them.
 */
package com.obtenex.doctor.ui.activity.consult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import cn.droidlover.xdroidmvp.router.Router;
import com.jakewharton.rxbinding2.view.RxView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.presenter.consult.ConsultDetailPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.consult.AttachmentAdapter;
import com.obtenex.doctor.ui.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ConsultDetailActivity extends SimepleToolbarActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Bundle key for the consultation id; start and createIntent both store the id under it as an
     * int.
     */
    public static final String EXTRA_ID = "id";

    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.tv_patient_profile)
    public TextView tvPatientProf;
    @BindView(R.id.tv_patient_name)
    public TextView tvPatientName;
    @BindView(R.id.tv_no)
    public TextView tvNo;
    @BindView(R.id.tv_diagnose)
    public TextView tvDiagnose;
    @BindView(R.id.tv_purpose)
    public TextView tvPurpose;

    /**
     * Stays null until updateStatus runs with status 3 and setupAttachments looks the recycler up
     * after the report stub is inflated.
     */
    public RecyclerView attachmentRecycler;
    public AttachmentAdapter attachmentAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.expert_consult));
        //设置点击事件
        setupClickListeners();
        ((ConsultDetailPresenter) getPresenter()).init();
        ((ConsultDetailPresenter) getPresenter()).loadData();
    }

    private void setupClickListeners() {
        bindPatientProfileClick();
    }

    private void bindPatientProfileClick() {
        // throttleFirst(1, SECONDS) passes the first click and drops the rest for one second, so a
        // quick double tap opens the profile once.
        RxView.clicks(tvPatientProf)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((ConsultDetailPresenter) getPresenter()).showPatientProfile();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult_detail;
    }

    @Override
    public Object createPresenter() {
        // getPresenter() is cast to ConsultDetailPresenter throughout this class, so newPresenter
        // must return that type or each cast throws ClassCastException.
        return newPresenter();
    }

    public ConsultDetailPresenter newPresenter() {
        return new ConsultDetailPresenter();
    }

    public static void start(Context context, int id) {
        // context is cast to Activity, so passing a non-Activity Context such as the application
        // context throws ClassCastException.
        Router.newIntent((Activity) context).to(ConsultDetailActivity.class).putInt(EXTRA_ID, id).launch();
    }

    /**
     * Builds the same launch as start but returns the Intent unstarted; unlike start, it does not
     * cast context to Activity.
     */
    public static Intent createIntent(Context context, int id) {
        Intent intent = new Intent(context, ConsultDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_ID, id);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item finishes the screen; every item, home included, still goes on to
        // super.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Example: status 1 gives the wait-pay text in color_measure_pending, shows tv_pay and binds
     * both doctor and pay clicks; status 2 gives R.string.doing in color_measure_ing, hides tv_pay
     * and binds only the doctor click; status 3 inflates the report stub and builds the attachment
     * grid. Any other value keeps the empty string and color_999 and inflates nothing.
     */
    public void updateStatus(int status) {
        String statusString = "";
        int color = ContextCompat.getColor(this, R.color.color_999);
        if (status == 1) {
            statusString = getString(R.string.consult_stat_wait_pay);
            color = ContextCompat.getColor(this, R.color.color_measure_pending);
            ((ViewStub) findViewById(R.id.vs_doctor)).inflate();
            findViewById(R.id.tv_pay).setVisibility(View.VISIBLE);
            setupDoctorClick();
            setupPayClick();
            ((ConsultDetailPresenter) getPresenter()).loadDoctor();
        } else if (status == 2) {
            statusString = getString(R.string.doing);
            color = ContextCompat.getColor(this, R.color.color_measure_ing);
            ((ViewStub) findViewById(R.id.vs_doctor)).inflate();
            findViewById(R.id.tv_pay).setVisibility(View.GONE);
            setupDoctorClick();
            ((ConsultDetailPresenter) getPresenter()).loadDoctor();
        } else if (status == 3) {
            statusString = getString(R.string.consult_stat_done);
            color = ContextCompat.getColor(this, R.color.color_measure_end);
            ((ViewStub) findViewById(R.id.vs_report)).inflate();
            // The grid and attachmentAdapter are set up before the presenter is asked for the
            // report.
            setupAttachments();
            ((ConsultDetailPresenter) getPresenter()).loadReport();
        }
        tvStatus.setText(statusString);
        tvStatus.setTextColor(color);
    }

    private void setupAttachments() {
        attachmentRecycler = (RecyclerView) findViewById(R.id.recycleView_attachment);
        // Four columns per row, with 10dp of spacing converted to pixels and drawn in white.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        attachmentRecycler.setLayoutManager(gridLayoutManager);
        attachmentRecycler.addItemDecoration(new GridSpacingItemDecoration(cn.droidlover.xdroidmvp.kit.Kits.Dimens.dpToPxInt(this, 10), ContextCompat.getColor(this, R.color.white)));
        // The adapter starts with an empty list, so attachment items must be added through
        // attachmentAdapter.
        List<FileBean> fileBeans = new ArrayList<>();
        attachmentAdapter = new AttachmentAdapter(fileBeans, false);
        attachmentRecycler.setAdapter(attachmentAdapter);
        attachmentAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data list; both the file and its position go to
        // openAttachment.
        FileBean fileBean = (FileBean) adapter.getData().get(position);
        ((ConsultDetailPresenter) getPresenter()).openAttachment(fileBean, position);
    }

    private void setupDoctorClick() {
        View doctor = findViewById(R.id.layout_doc);
        // layout_doc is cast to LinearLayout, so any other view type throws ClassCastException. It
        // uses the same one-second click throttle as the profile link.
        RxView.clicks(((LinearLayout) doctor)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                ((ConsultDetailPresenter) getPresenter()).showDoctor();
            }
        });
    }

    private void setupPayClick() {
        // The pay click is bound only in the status 1 branch, which is the only branch that makes
        // tv_pay visible.
        TextView payButton = (TextView) findViewById(R.id.tv_pay);
        RxView.clicks(payButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                ((ConsultDetailPresenter) getPresenter()).pay();
            }
        });
    }
}
