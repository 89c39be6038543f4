/*
 * Shows a doctor's profile fields and a horizontal list of schedule entries where a referral time
 * is picked. initView sets the title, prepares the arrow drawables and the list, and then asks the
 * presenter to loadData and then loadSchedule. Tapping a control in a schedule row calls
 * updateTime with the row position and 1 for the tv_pm control or 0 for any other child.
 */
package com.obtenex.doctor.ui.activity.referral;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.referral.ReferralDoctorPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.referral.ReferralDoctorAdapter;

import java.util.ArrayList;

public class ReferralDoctorActivity extends SimepleToolbarActivity {
    /**
     * start() stores this key as a Serializable Long, not through putLong.
     */
    public static final String EXTRA_ID = "id";

    @BindView(R.id.iv_thumb)
    public ImageView ivThumb;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_job_title)
    public TextView tvJobTitle;
    @BindView(R.id.tv_dep)
    public TextView tvDepartment;
    @BindView(R.id.tv_hosp)
    public TextView tvHosp;
    @BindView(R.id.tv_goodat)
    public TextView tvGoodContent;

    @BindView(R.id.recycleView)
    RecyclerView recyclerView;

    public ReferralDoctorAdapter adapter;

    private Drawable arrowUpDrawable;
    private Drawable arrowDownDrawable;

    private boolean isDescending;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void initView(Bundle state) {

        setupToolbarTitle(getString(R.string.sel_referral_time));

        // Also builds the list and its adapter, so the adapter exists before the presenter's two
        // load calls.
        initArrowDrawables();

        ((ReferralDoctorPresenter) getPresenter()).loadData();

        ((ReferralDoctorPresenter) getPresenter()).loadSchedule();
    }

    private void initArrowDrawables() {
        arrowUpDrawable = getResources().getDrawable(R.drawable.icon_arrow_up);
        // Each arrow's bounds are set to its intrinsic size, because a drawable has empty bounds
        // until they are set.
        arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getIntrinsicWidth(), arrowUpDrawable.getIntrinsicHeight());
        arrowDownDrawable = getResources().getDrawable(R.drawable.icon_arrow_down);
        arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getIntrinsicWidth(), arrowDownDrawable.getIntrinsicHeight());

        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Schedule entries scroll sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ReferralDoctorAdapter(this, new ArrayList<>());
        // childClickListener is a field declared further down. Instance field initializers run
        // before initView, so it is already non-null here.
        adapter.setOnItemChildClickListener(childClickListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_referral_doctor;
    }

    public ReferralDoctorPresenter newPresenter() {
        return new ReferralDoctorPresenter();
    }

    public static void start(Context context, long id) {
        Router.newIntent((Activity) context)
                .to(ReferralDoctorActivity.class)
                .putSerializable(EXTRA_ID, Long.valueOf(id))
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

    private BaseQuickAdapter.OnItemChildClickListener childClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Any child id other than tv_pm, tv_am or another view, maps to 0.
            boolean isPm = view.getId() == R.id.tv_pm;
            ((ReferralDoctorPresenter) getPresenter()).updateTime(position, isPm ? 1 : 0);
        }
    };

}
