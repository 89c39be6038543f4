/*
 * Shows a pull-to-refresh device list and hands every decision to MachinePresenter: init and
 * pull-to-refresh call loadData, and a row tap calls selectItem with its position. Results come
 * back through public methods. showNumberDialog collects a typed number that goes to submitNumber,
 * and openPatientSelect starts the patient picker, whose OK result triggers onPatientSelected.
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

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.measure.MachinePresenter;
import com.obtenex.doctor.net.bean.equipment.DeviceInfoItem;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.measure.MachineAddAdapter;
import com.obtenex.doctor.ui.widget.MechineNumberDialog;

import java.util.ArrayList;

public class MachineAddActivity
        extends SimepleToolbarActivity
        implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipelayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listview)
    public RecyclerView recyclerView;

    /**
     * It starts with an empty list, and nothing in this class adds rows.
     */
    public MachineAddAdapter adapter;
    private MechineNumberDialog numberDialog;
    /**
     * Pairs openPatientSelect with onActivityResult; only a result with this code and RESULT_OK is
     * acted on.
     */
    private static final int REQUEST_CODE = 78;


    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.select_one_machine));
        // The recycler view, adapter and spinner are set up before loadData starts loading.
        initRecyclerView();
        initEvents();
        ((MachinePresenter) getPresenter()).loadData();
    }

    private void initEvents() {
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        ArrayList<DeviceInfoItem> emptyData = new ArrayList<>();
        adapter = new MachineAddAdapter(this, emptyData);
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The spinner shows before the first load and keeps spinning until something calls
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

    public MachinePresenter newPresenter() {
        return new MachinePresenter();
    }

    public static void start(Context context) {
        // The context is cast to Activity, so callers must pass an Activity; any other context
        // throws ClassCastException.
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(MachineAddActivity.class).launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // After finishing, control still falls through to super, whose return value is
                // passed back.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        ((MachinePresenter) getPresenter()).loadData();
    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * position is the tapped row's adapter position, passed on unchanged.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ((MachinePresenter) getPresenter()).selectItem(position);
    }


    /**
     * One listener serves every dialog this activity creates, so each submitted number reaches
     * submitNumber the same way.
     */
    private MechineNumberDialog.OnNumberSubmitListener dialogListener
            = new MechineNumberDialog.OnNumberSubmitListener() {
        @Override
        public void onNumberSubmit(String number_str) {
            ((MachinePresenter) getPresenter()).submitNumber(number_str);
        }
    };


    public void showNumberDialog() {
        // Dismissing a visible dialog first keeps at most one on screen. A new dialog is built on
        // every call rather than reused.
        if (numberDialog != null && numberDialog.isShowing()) {
            numberDialog.dismiss();
        }
        numberDialog = new MechineNumberDialog(this, R.style.transparent_dialog, dialogListener);
        numberDialog.show();
    }

    public void openPatientSelect() {
        MeasurePatientSelActivity.start(this, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result Intent is not read; only the code and RESULT_OK decide whether the presenter
        // is told.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            ((MachinePresenter) getPresenter()).onPatientSelected();
        }
    }

}
