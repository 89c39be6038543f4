/*
 * Drives the doctor's scheduling screen: a vertical week list and a horizontal month list whose
 * child clicks are forwarded to SchedulingPresenter with an am/pm flag and the row position. The
 * public show dialog methods open a consultation confirmation and two outpatient dialogs, and
 * those dialogs report back through onTypeSelected and onSubmit, which hand the choice straight to
 * the presenter; onSubmit carries no position. initView builds both adapters empty before any
 * presenter load is started.
 */
package com.obtenex.doctor.ui.activity.my;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.model.schedule.WeekScheduleItem;
import com.obtenex.doctor.presenter.my.SchedulingPresenter;
import com.obtenex.doctor.net.bean.referral.ArrangeSchedualInfoBean;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.my.MonthAdapter;
import com.obtenex.doctor.ui.adapter.my.WeekAdapter;
import com.obtenex.doctor.ui.widget.ItemDivider;
import com.obtenex.doctor.ui.widget.OutpatientInfoDialog;
import com.obtenex.doctor.ui.widget.OutpatientTypeDialog;

import java.util.ArrayList;

import yiliao.com.uilib.dialog.AlertDialog2;
import yiliao.com.uilib.dialog.OnDialogClickListener;

/**
 * 排班
 */
public class SchedulingActivity extends SimepleToolbarActivity implements
        OutpatientInfoDialog.OnSubmitListener, OutpatientTypeDialog.OnTypeSelectedListener {

    @BindView(R.id.recycleView_week)
    RecyclerView recyclerViewWeek;

    @BindView(R.id.recycleView_month)
    RecyclerView recyclerViewMonth;

    /**
     * Public and created empty in initViews; nothing in this class adds rows to them after that.
     */
    public WeekAdapter weekAdapter;
    public MonthAdapter monthAdapter;

    /**
     * A child click reports isAm as true only when the clicked child is tv_am; every other child
     * id reports false.
     */
    private BaseQuickAdapter.OnItemChildClickListener weekItemClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            ((SchedulingPresenter) getPresenter()).onWeekItemClick(view.getId() == R.id.tv_am, position);
        }
    };

    /**
     * Same am/pm rule as the week listener, but routed to onMonthItemClick with the month row
     * position.
     */
    private BaseQuickAdapter.OnItemChildClickListener monthItemClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            ((SchedulingPresenter) getPresenter()).onMonthItemClick(view.getId() == R.id.tv_am, position);
        }
    };

    private OutpatientTypeDialog outpatientTypeDialog;
    private OutpatientInfoDialog outpatientInfoDialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.my_arrange));
        // Views and adapters come first so they exist before any of the three loads below runs.
        initViews();

        ((SchedulingPresenter) getPresenter()).loadData();

        ((SchedulingPresenter) getPresenter()).loadWeekData();
        ((SchedulingPresenter) getPresenter()).loadMonthData();
    }

    public void initViews() {
        LinearLayoutManager weekManager = new LinearLayoutManager(this);
        weekManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Dividers are 1 thick in line_color; the month list below uses the same divider laid out
        // horizontally.
        recyclerViewWeek.addItemDecoration(new ItemDivider(this, LinearLayoutManager.VERTICAL, 1,
                ContextCompat.getColor(context, R.color.line_color)));
        recyclerViewWeek.setLayoutManager(weekManager);

        ArrayList<WeekScheduleItem> weekList = new ArrayList<>();

        weekAdapter = new WeekAdapter(this, weekList);
        weekAdapter.setOnItemChildClickListener(weekItemClickListener);
        recyclerViewWeek.setAdapter(weekAdapter);

        // month list
        LinearLayoutManager monthManager = new LinearLayoutManager(this);
        // Horizontal, unlike the week list, so month entries scroll sideways.
        monthManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewMonth.addItemDecoration(new ItemDivider(this, LinearLayoutManager.HORIZONTAL, 1,
                ContextCompat.getColor(context, R.color.line_color)));
        recyclerViewMonth.setLayoutManager(monthManager);
        ArrayList<ArrangeSchedualInfoBean.DoctorDateInfo> monthList = new ArrayList<>();

        monthAdapter = new MonthAdapter(this, monthList);
        monthAdapter.setOnItemChildClickListener(monthItemClickListener);
        recyclerViewMonth.setAdapter(monthAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scheduling;
    }

    @Override
    public SchedulingPresenter createPresenter() {
        return new SchedulingPresenter();
    }

    /**
     * Requires an Activity context; any other Context fails the cast.
     */
    public static void launch(Context context) {
        Router.newIntent((Activity) context)
                .to(SchedulingActivity.class)
                .launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen and the item still goes to super for the return value.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds the current confirmation so a second request can dismiss it first, keeping at most one
     * on screen.
     */
    private AlertDialog2 consultDialog;

    /**
     * Asks for confirmation before switching consultation off or on.
     */
    public void showConsultNoticeDialog(final boolean isStart, final boolean isAm, final int pos) {
        if (consultDialog != null && consultDialog.isShowing()) {
            consultDialog.dismiss();
        }

        int resId;
        // isStart true picks the stop notice and false the resume notice; the flag itself is
        // passed on unchanged to switchConsult.
        if (isStart) {
            resId = R.string.stop_consult_notice;
        } else {
            resId = R.string.resume_consult_notice;
        }
        String content = getString(resId);
        consultDialog = new AlertDialog2("提示", content, "取消", new String[]{"确定"},
                null, context,
                AlertDialog2.DialogStyle.Alert,
                new OnDialogClickListener() {
                    @Override
                    public void onClick(Object o, int which) {
                        // A which of -1 only closes the dialog; every other value closes it and
                        // then switches consultation with the captured isStart, isAm and pos.
                        if (which == -1) {
                            consultDialog.dismiss();
                            return;
                        }
                        consultDialog.dismiss();
                        ((SchedulingPresenter) getPresenter()).switchConsult(isStart, isAm, pos);
                    }
                });
        consultDialog.show();
    }

    /**
     * Replaces the stored type dialog on each call; this activity is passed as the listener, so
     * the pick arrives in onTypeSelected.
     */
    public void showOutpatientTypeDialog(boolean isAm, int holidayType, int pos) {
        outpatientTypeDialog = new OutpatientTypeDialog(this, isAm, holidayType, pos, this);
        outpatientTypeDialog.show();
    }

    /**
     * Same pattern as the type dialog, with the result coming back through onSubmit.
     */
    public void showOutpatientInfoDialog(boolean isAm, int outPatientWay, int pos) {
        outpatientInfoDialog = new OutpatientInfoDialog(this, isAm, outPatientWay, pos, this);
        outpatientInfoDialog.show();
    }

    /**
     * Forwards the dialog's am/pm flag, time type and position to the presenter without checks.
     */
    @Override
    public void onTypeSelected(boolean isAm, int timeType, int pos) {
        ((SchedulingPresenter) getPresenter()).setOutpatientType(isAm, timeType, pos);
    }

    //门诊设置提交回调
    @Override
    public void onSubmit(final boolean isAm, int timeType, int ways, float price, String address) {
        ((SchedulingPresenter) getPresenter()).setOutpatientInfo(isAm, timeType, ways, price, address);
    }
}
