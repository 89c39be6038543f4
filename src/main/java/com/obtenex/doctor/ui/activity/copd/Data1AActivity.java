/*
 * Shows a patient's data list with pull-to-refresh and load-more, and hands every fetch to a
 * Data1APresenter keyed by the patient id from the launching intent. initData sets the title from
 * the first entry of five_a_data_titles, builds the list and wires the listeners. It then gives
 * the presenter the id and starts the first refresh. The screen also finishes itself when a
 * CloseEvent is posted on the RxBus, for as long as the activity is alive.
 */
package com.obtenex.doctor.ui.activity.copd;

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

import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.view.RxView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.event.copd.CloseEvent;
import com.obtenex.doctor.presenter.copd.Data1APresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.copd.Data1AAdapter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class Data1AActivity extends SimepleToolbarActivity
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Extra key for the patient id; both start methods write it, and initData reads it with 0 as
     * the default.
     */
    private static final String EXTRA_PATIENT_ID = "patientId";

    @BindView(R.id.swipelayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listview)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_add)
    TextView tvAdd;

    public Data1AAdapter adapter;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        long pid = getIntent().getLongExtra(EXTRA_PATIENT_ID, 0);
        setupToolbarTitle(getResources().getStringArray(R.array.five_a_data_titles)[0]);
        setupRecyclerView();
        // The list and listeners are set up before the presenter receives the id and is asked to
        // refresh, so the id is already in place for the first request.
        setupListeners();
        ((Data1APresenter) getPresenter()).setPatientId(pid);
        ((Data1APresenter) getPresenter()).refresh();
    }

    private void setupListeners() {
        // throttleFirst lets the first tap through and drops any further taps within one second.
        RxView.clicks(tvAdd).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
            }
        });

        // Any CloseEvent on the bus finishes this screen, and bindUntilEvent(DESTROY) ends the
        // subscription when the activity is destroyed, so it does not outlive the activity.
        cn.droidlover.xdroidmvp.event.RxBusImpl.get().toFlowable(CloseEvent.class)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<CloseEvent>() {
                    @Override
                    public void accept(CloseEvent closeEvent) throws Exception {
                        finish();
                    }
                });
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        ArrayList modelDatas = new ArrayList<>();
        // The adapter starts with an empty list and is given two row layouts.
        adapter = new Data1AAdapter(this, R.layout.item_op_detail_file,R.layout.item_1a_data_from,modelDatas);
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        // Load-more is tied to this RecyclerView and calls back onLoadMoreRequested, which asks
        // the presenter for the next page.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The spinner is switched on up front because initData starts the first refresh right
        // after this setup.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_data1a;
    }

    public Data1APresenter newPresenter(){
        return new Data1APresenter();
    }

    /**
     * Opens the screen for a result under the caller's requestCode, while start does the same
     * without a result; both cast the context to Activity.
     */
    public static void startForResult(Context context, long patientId, int requestCode) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context)
                .to(Data1AActivity.class)
                .requestCode(requestCode)
                .putLong(EXTRA_PATIENT_ID, patientId)
                .launch();
    }

    public static void start(Context context, long patientId){
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context)
                .to(Data1AActivity.class)
                .putLong(EXTRA_PATIENT_ID, patientId)
                .launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pull-to-refresh and load-more map one to one onto the presenter's refresh and loadMore.
     */
    @Override
    public void onRefresh() {
        ((Data1APresenter) getPresenter()).refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        ((Data1APresenter) getPresenter()).loadMore();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
