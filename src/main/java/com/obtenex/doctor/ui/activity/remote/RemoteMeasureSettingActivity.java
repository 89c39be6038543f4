/*
 * Edits the measurement requirements before sending. A RecyclerView of measure rows has child
 * views that open a delete confirmation, a paper preview, a time-points dialog, a frequency
 * picker, or start and end date pickers. Every picker result goes straight to the presenter, which
 * also loads the data and sends it when the send button is tapped. Because the picker callbacks
 * report no row, onItemChildClick first records the tapped position in the presenter. goToHome
 * ends the flow by returning to RemoteMeasureHomeActivity and posting a DestroyEvent.
 */
package com.obtenex.doctor.ui.activity.remote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.remote.RemoteMeasureSettingPresenter;
import com.obtenex.doctor.util.PickerUtils;
import com.obtenex.doctor.net.bean.followup.ParamSendMeasure;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.activity.paper.PaperPreviewActivity;
import com.obtenex.doctor.ui.adapter.remote.RemoteMeasureSettingAdapter;
import com.obtenex.doctor.ui.widget.TimePointsSelDialog;

import com.obtenex.doctor.event.remote.DestroyEvent;

import yiliao.com.uilib.dialog.AlertDialog2;
import yiliao.com.uilib.dialog.OnDialogClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RemoteMeasureSettingActivity extends SimepleToolbarActivity<RemoteMeasureSettingPresenter>
        implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.listview)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_send)
    public TextView tvSend;

    /**
     * Starts with an empty list; this class itself only removes rows, through the delete dialog.
     */
    public RemoteMeasureSettingAdapter adapter;
    /**
     * At most one confirmation dialog and one time-points dialog are tracked; opening either again
     * dismisses the previous instance.
     */
    private AlertDialog2 confirmDialog;
    private TimePointsSelDialog timePointsDialog;

    /**
     * 间隔选择回调
     */
    private OptionsPickerView.OnOptionsSelectListener timePickerListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int option1, int option2, int option3, View v) {
            // Only the second and third wheel indexes reach the presenter; option1 is dropped.
            getPresenter().setFrequency(option2, option3);
        }
    };
    /**
     * 开始时间选择回调
     */
    private TimePickerView.OnTimeSelectListener startDateListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            // The start and end listeners differ only in which presenter setter receives the
            // chosen date.
            getPresenter().setStartDate(date);
        }
    };
    /**
     * 截止时间选择回调
     */
    private TimePickerView.OnTimeSelectListener endDateListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            getPresenter().setEndDate(date);
        }
    };
    /**
     * 时间点拾取器回调
     */
    private TimePointsSelDialog.TimeSelectListener timePointsListener = new TimePointsSelDialog.TimeSelectListener() {
        @Override
        public void onTimePointsSelected(List<Integer> mSelectedPoints) {
            getPresenter().setTimePoints(mSelectedPoints);
        }
    };


    @Override
    public RemoteMeasureSettingPresenter newPresenter() {
        return new RemoteMeasureSettingPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.measure_req));
        setupRecycler();
        getPresenter().loadData();
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        ArrayList<ParamSendMeasure.FollowListBean.MeasureBean> formBeans = new ArrayList<>();
        adapter = new RemoteMeasureSettingAdapter(this, formBeans);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);

        // throttleFirst lets the first tap through and ignores taps in the next second, so one
        // double tap sends once.
        RxView.clicks(tvSend)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        getPresenter().send();
                    }
                });
    }

    public static void start(Context context) {
        // The context must be an Activity or the cast throws ClassCastException.
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(RemoteMeasureSettingActivity.class).launch();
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
        return R.layout.activity_paper_setting;
    }

    /**
     * 删除
     */
    private void showDeleteDialog(final int position) {
        // Any visible earlier dialog is dismissed before the field is replaced, so no older dialog
        // stays on screen untracked.
        if (confirmDialog != null && confirmDialog.isShowing()) confirmDialog.dismiss();
        confirmDialog = new AlertDialog2("提示", getString(R.string.confirm_delete_measure),
                "再看看", new String[]{"确定"}, null,
                context, AlertDialog2.DialogStyle.Alert, new OnDialogClickListener() {
            @Override
            public void onItemClick(Object o, int position2) {
                // position2 == -1 only closes the dialog; any other value also removes the row at
                // the position captured when the dialog was built, e.g. confirming after tapping
                // delete on row 2 calls adapter.remove(2).
                if (position2 == -1) {
                    confirmDialog.dismiss();
                } else {
                    confirmDialog.dismiss();
                    adapter.remove(position);
                }
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Recorded before the switch, so the presenter already has the row when a picker callback,
        // which carries no position, arrives.
        getPresenter().setCurrentPosition(position);
        // The adapter parameter is the clicked adapter and shadows the field; the cast assumes
        // every row is a MeasureBean, and formBean is only read for the paper preview.
        ParamSendMeasure.FollowListBean.MeasureBean formBean = (ParamSendMeasure.FollowListBean.
                MeasureBean) adapter.getData().get(position);

        switch (view.getId()) {
            case R.id.btn_del:
                showDeleteDialog(position);
                break;
            case R.id.papername:
                PaperPreviewActivity.start(this, formBean.getFormId());
                break;
            case R.id.tv_time_point:
                showTimePointsDialog();
                break;
            case R.id.tv_frequency:
                showFrequencyPicker();
                break;
            case R.id.tv_start:
                showDatePicker(startDateListener);
                break;
            case R.id.tv_end:
                showDatePicker(endDateListener);
                break;
        }
    }

    /**** 时间选择器 ****/
    /**
     * 显示日期选择器
     */
    private void showDatePicker(TimePickerView.OnTimeSelectListener timePickerListener) {
        // Start and end share this picker; only the listener passed in decides which date is set.
        PickerUtils.showDatePicker(this, 0L, timePickerListener);
    }

    /**
     * 间隔选择
     */
    private void showFrequencyPicker() {
        PickerUtils.showOptionsPicker(this, timePickerListener);
    }

    /***
     * 展示时间点选择dialog
     */
    private void showTimePointsDialog() {
        if (timePointsDialog != null && timePointsDialog.isShowing()) {
            timePointsDialog.dismiss();
        }
        // A fresh dialog is created on every open rather than reused.
        timePointsDialog = new TimePointsSelDialog(this, timePointsListener);
        timePointsDialog.show();
    }

    /**
     * 完成，跳转到远程测量主页
     */
    public void goToHome() {
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing home instance in the
        // task, so the selection screens opened from it are closed too.
        cn.droidlover.xdroidmvp.router.Router.newIntent(context).to(RemoteMeasureHomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .launch();
        // The DestroyEvent goes to every RxBus subscriber of that type; this activity then
        // finishes itself either way.
        cn.droidlover.xdroidmvp.event.RxBusImpl.get().post(new DestroyEvent());
        finish();
    }
}
