/*
 * Lets the user set a frequency, start date, end date and time points for each paper in a list,
 * then send the list. A click on a control inside a row opens a picker or dialog, and its listener
 * passes the chosen value to the PaperSettingPresenter. Every child click calls
 * selectPaper(position) before anything opens, so the position always reaches the presenter before
 * the picked value. initView builds the list and the send button first and then asks the presenter
 * to loadData. The send button calls submit(). openPaperList returns to PaperActivity.
 */
package com.obtenex.doctor.ui.activity.paper;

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

import cn.droidlover.xdroidmvp.router.Router;

import com.bigkoo.pickerview.TimePickerView;
import com.jakewharton.rxbinding2.view.RxView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.paper.PaperSettingPresenter;
import com.obtenex.doctor.util.PickerUtils;
import com.obtenex.doctor.net.bean.followup.ParamSendPaper;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.paper.PaperSettingAdapter;
import com.obtenex.doctor.ui.widget.TimePointsSelDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import yiliao.com.uilib.dialog.AlertDialog2;
import yiliao.com.uilib.dialog.OnDialogClickListener;

/**
 * Screen where each chosen paper gets a frequency, start and end dates and time points before
 * sending. The activity also receives the adapter's child clicks through onItemChildClick(BaseQuickAdapter, View, int).
 */
public class PaperSettingActivity extends SimepleToolbarActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.listview)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_send)
    public TextView tvSend;
    /**
     * Starts as an empty list in setupViews. It is public, and showDeleteDialog removes rows from
     * it when a deletion is confirmed.
     */
    public PaperSettingAdapter adapter;
    /**
     * Holds the delete confirmation that is open, if any. Each new delete click dismisses the old
     * dialog and replaces it.
     */
    private AlertDialog2 dialog;
    private TimePointsSelDialog timePointsDialog;

    /**
     * Only the second and third wheel indices go to setFrequency. The first index is ignored.
     */
    private com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener frequencyPickerListener = new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int index1, int index2, int index3, View v) {
            ((PaperSettingPresenter) getPresenter()).setFrequency(index2, index3);
        }
    };

    /**
     * The start and end listeners share one date picker through showDatePicker. Which listener is
     * passed in decides whether setStartDate or setEndDate gets the date.
     */
    private TimePickerView.OnTimeSelectListener startDatePickerListener = new TimePickerView.OnTimeSelectListener() {

        @Override
        public void onTimeSelect(Date date, View v) {
            ((PaperSettingPresenter) getPresenter()).setStartDate(date);
        }
    };

    private TimePickerView.OnTimeSelectListener endDatePickerListener = new TimePickerView.OnTimeSelectListener() {

        @Override
        public void onTimeSelect(Date date, View v) {
            ((PaperSettingPresenter) getPresenter()).setEndDate(date);
        }
    };

    /**
     * Passes the whole list of picked time points to the presenter in one call.
     */
    private TimePointsSelDialog.TimeSelectListener timePointsListener = new TimePointsSelDialog.TimeSelectListener() {
        @Override
        public void onTimePointsSelected(List<Integer> values) {
            ((PaperSettingPresenter) getPresenter()).setTimePoints(values);
        }
    };

    @Override
    public Object createPresenter() {
        // Delegates to newPresenter(), so the presenter class is chosen in a single method.
        return newPresenter();
    }

    @Override
    public void initView(Bundle state) {

        setupToolbarTitle(getString(R.string.paper_setting));

        // The views and the adapter are set up before loadData, so the public adapter field is
        // non-null once loading starts.
        setupViews();

        ((PaperSettingPresenter) getPresenter()).loadData();
    }

    private void setupViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        ArrayList<ParamSendPaper.FollowItem.PaperItem> list = new ArrayList<>();
        adapter = new PaperSettingAdapter(this, list);
        // This activity implements BaseQuickAdapter.OnItemChildClickListener and is passed to the adapter here.
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);

        // throttleFirst passes the first tap and drops any other tap within the next second. For
        // example, taps at 0.0 s and 0.6 s submit once, and a tap at 1.2 s submits again.
        RxView.clicks(tvSend)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object event) throws Exception {
                        ((PaperSettingPresenter) getPresenter()).submit();
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_setting;
    }

    public PaperSettingPresenter newPresenter() {
        return new PaperSettingPresenter();
    }

    public static void start(Context context) {
        // The Context is cast to Activity, so a non-Activity context throws ClassCastException.
        Router.newIntent((Activity) context)
                .to(PaperSettingActivity.class)
                .launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // The home button finishes the screen, and the item is still passed on to super.
        return super.onOptionsItemSelected(item);
    }


    private void showDeleteDialog(final int position) {
        // Dismisses a dialog that is still showing before a new one is built, so two confirmations
        // never stack.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new AlertDialog2("提示",
                getString(R.string.confirm_delete_paper),
                "再看看",
                new String[]{"确定"}, null,
                context, AlertDialog2.DialogStyle.Alert,
                new OnDialogClickListener() {
                    @Override
                    public void onItemClick(Object tag, int resultCode) {
                        // A result code of -1 only closes the dialog. Any other code also removes
                        // the row at the position captured when the dialog was opened.
                        if (resultCode == -1) {
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            adapter.remove(position);
                        }
                    }
                });
        dialog.show();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ((PaperSettingPresenter) getPresenter()).selectPaper(position);
        // The row is read before the switch, but only the paper-name case uses it, to open a
        // preview of that paper's id. The cast assumes every adapter item is a PaperItem.
        ParamSendPaper.FollowItem.PaperItem item = (ParamSendPaper.FollowItem.PaperItem) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_frequency:
                showFrequencyPicker();
                break;
            case R.id.tv_start:
                showDatePicker(startDatePickerListener);
                break;
            case R.id.tv_end:
                showDatePicker(endDatePickerListener);
                break;
            case R.id.tv_time_point:
                showTimePointsDialog();
                break;
            case R.id.btn_del:
                showDeleteDialog(position);
                break;
            case R.id.papername:
                PaperPreviewActivity.start(this, item.getPaperId());
                break;
        }
    }

    private void showDatePicker(TimePickerView.OnTimeSelectListener l) {
        // Both date fields use the same picker. Only the listener argument decides which presenter
        // setter receives the date.
        PickerUtils.showDatePicker(this, 0L, l);
    }

    private void showFrequencyPicker() {
        PickerUtils.showFrequencyPicker(this, frequencyPickerListener);
    }

    private void showTimePointsDialog() {
        // Dismisses any open time-point dialog and then creates a new one, so the dialog's
        // selection state is rebuilt on every open.
        if (timePointsDialog != null && timePointsDialog.isShowing()) {
            timePointsDialog.dismiss();
        }
        timePointsDialog = new TimePointsSelDialog(this, timePointsListener);
        timePointsDialog.show();
    }

    public void openPaperList() {
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above PaperActivity, including this one,
        // when PaperActivity is already in the back stack.
        Router.newIntent(context)
                .to(PaperActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .launch();
    }
}
