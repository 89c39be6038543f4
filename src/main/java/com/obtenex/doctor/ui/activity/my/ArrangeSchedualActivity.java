/*
 * Shows the doctor's work schedule as a grid of cells in a DoctorWorkDateView, fed by a
 * WorkDateAdapter whose list comes from the presenter through setDateList. Tapping a cell stores
 * its row and column and opens a single reused time-slot picker. When a date and option are
 * picked, onDatePicked sends two dates to the presenter: the picked date and the date already held
 * by the selected row. Both are formatted as yyyyMMdd, and the picked option id goes with them.
 * dismissAndRefresh then closes the picker and redraws only the stored cell, so it depends on the
 * values showPicker saved.
 */
package com.obtenex.doctor.ui.activity.my;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.BindView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.referral.ArrangeSchedualInfoBean;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.my.WorkDateAdapter;
import com.obtenex.doctor.ui.widget.DoctorWorkDateView;
import com.obtenex.doctor.ui.widget.TimeSlotPickerDialog;
import com.obtenex.doctor.presenter.my.ArrangeSchedualPresenter;
import cn.droidlover.xdroidmvp.router.Router;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ArrangeSchedualActivity extends SimepleToolbarActivity<ArrangeSchedualPresenter> implements WorkDateAdapter.OnCellClickListener, TimeSlotPickerDialog.OnDatePickListener {

    @BindView(R.id.work_date_view)
    DoctorWorkDateView dataView;

    private WorkDateAdapter adapter;
    private TimeSlotPickerDialog dialog;

    /**
     * -1 means no cell has been chosen yet. onDatePicked uses this as a list index, so showPicker
     * must run first or the lookup goes out of range.
     */
    private int selectedRow = -1;
    private int selectedColumn;

    @Override
    public void initViews(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.schedual));
        adapter = new WorkDateAdapter(this);
        dataView.setAdapter(adapter);
        adapter.setOnCellClickListener(this);
        getPresenter().loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_arrange_schedual;
    }

    @Override
    public ArrangeSchedualPresenter newPresenter() {
        return new ArrangeSchedualPresenter();
    }

    public static void start(Context context){
        Router.newIntent((Activity) context)
                .to(ArrangeSchedualActivity.class)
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

    public void setDateList(List<ArrangeSchedualInfoBean.DoctorDateInfo> list) {
        adapter.setData(list);
    }

    @Override
    public void showPicker(int row, int column) {
        this.selectedRow = row;
        this.selectedColumn = column;
        // The dialog is built once, on the first tap, and reused for later cells.
        // dismissAndRefresh relies on it already existing.
        if (dialog == null) {
            dialog = new TimeSlotPickerDialog(this, this);
        }
        dialog.show();
    }

    /**
     * 时间选择器
     */
    @Override
    public void onDatePicked(long timeMillis, int checkedButtonId) {
        // The pattern turns the instant into an eight-digit year-month-day string in the device's
        // default time zone, so any time of day is dropped.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String startDate = format.format(new Date(timeMillis));

        // The row's own date is looked up so the presenter learns which existing slot is being
        // moved as well as where it goes.
        ArrangeSchedualInfoBean.DoctorDateInfo info = adapter.getData().get(selectedRow);
        String oldDate = format.format(new Date(info.getTime()));

        getPresenter().changeSchedule(oldDate, selectedColumn, startDate, checkedButtonId);
    }

    public void dismissAndRefresh() {
        dialog.dismiss();
        // Only the one cell saved by showPicker is redrawn, not the whole grid.
        adapter.notifyCellChanged(selectedRow, selectedColumn);
    }
}
