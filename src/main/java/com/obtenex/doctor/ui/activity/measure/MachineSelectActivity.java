/*
 * Lists devices and routes each choice through MachineSelectPresenter: loading on init and
 * pull-to-refresh, selection by row position, and confirmation through showConfirmDialog, whose
 * confirm button calls confirmUse. There are two ways to add a device. The toolbar menu item keeps
 * this screen open, and the add button in the adapter's empty view closes it. openPatientSelect
 * and onActivityResult share REQUEST_CODE, so only that picker's OK result reaches
 * onPatientSelected.
 */
package com.obtenex.doctor.ui.activity.measure;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.measure.MachineSelectPresenter;
import com.obtenex.doctor.net.bean.equipment.DeviceInfoItem;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.measure.MachineSelectAdapter;

import java.util.ArrayList;

import yiliao.com.uilib.dialog.AlertDialog2;
import yiliao.com.uilib.dialog.OnDialogClickListener;

public class MachineSelectActivity extends SimepleToolbarActivity
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipelayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listview)
    public RecyclerView recyclerView;


    public MachineSelectAdapter adapter;
    /**
     * Holds the latest confirm dialog. The click listener reads this field, so it dismisses
     * whichever dialog was built last.
     */
    private AlertDialog2 messageDialog;
    /**
     * Pairs openPatientSelect with onActivityResult in this activity.
     */
    private static final int REQUEST_CODE = 78;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.select_machine));
        initRecyclerView();
        ((MachineSelectPresenter) getPresenter()).loadData();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        ArrayList<DeviceInfoItem> emptyData = new ArrayList<>();
        adapter = new MachineSelectAdapter(this, emptyData);
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this,recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The spinner shows before the first load and stays until something calls
        // setRefreshing(false).
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_list;
    }

    public MachineSelectPresenter newPresenter() {
        return new MachineSelectPresenter();
    }

    public void setupAddButton() {
        // When the adapter has no empty view, this method does nothing.
        View v = adapter.getEmptyView();
        if (v != null) {
            // The empty view must contain tv_add; otherwise tvAdd is null and setOnClickListener
            // throws.
            TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MachineAddActivity.start(getContext());
                    // Finishing means back from the add screen does not return to this list,
                    // unlike the menu entry, which keeps it open.
                    finish();
                }
            });
        }
    }

    public static void start(Context context) {
        // The context is cast to Activity, so callers must pass an Activity.
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(MachineSelectActivity.class).launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_add_machine:
                // Opens the add screen while this one stays on the back stack.
                MachineAddActivity.start(getContext());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_machine_add;
    }

    @Override
    public void onRefresh() {
        ((MachineSelectPresenter) getPresenter()).loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Each load-more request is completed without fetching anything. Posting runs
        // loadMoreComplete later on the UI thread instead of from inside this callback.
        this.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.loadMoreComplete();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ((MachineSelectPresenter) getPresenter()).selectItem(position);
    }

    public void showConfirmDialog(String message) {
        // A new dialog is built on each call, with one cancel label and a single confirm button.
        messageDialog = new AlertDialog2("提示", message, "取消", new String[]{"确定使用"},
                null, context,
                AlertDialog2.DialogStyle.Alert, new OnDialogClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                // -1 is the cancel button
                if (position == -1) {
                    messageDialog.dismiss();
                } else {
                    ((MachineSelectPresenter) getPresenter()).confirmUse();
                    // confirmUse runs before the dialog is dismissed.
                    messageDialog.dismiss();
                }
            }
        });
        messageDialog.show();
    }

    public void openPatientSelect() {
        MeasurePatientSelActivity.start(this, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result Intent is not read; only the code and RESULT_OK matter.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            ((MachineSelectPresenter) getPresenter()).onPatientSelected();
        }
    }
}
