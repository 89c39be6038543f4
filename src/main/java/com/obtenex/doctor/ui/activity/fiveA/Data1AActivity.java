/*
 * Lists a patient's 1A data in a RecyclerView with swipe-to-refresh and adapter-driven load-more,
 * and forwards both to Data1APresenter. init reads the patient id, sets the title, builds the list
 * and wires events, and only then gives the id to the presenter and starts the first refresh, so
 * the views exist before any result arrives. The activity also listens on the RxBus for CloseEvent
 * and finishes when one arrives, and that subscription ends at DESTROY.
 */
package com.obtenex.doctor.ui.activity.fiveA;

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
import com.obtenex.doctor.bus.event.CloseEvent;
import com.obtenex.doctor.presenter.fiveA.Data1APresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.fiveA.Data1AAdapter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class Data1AActivity extends SimepleToolbarActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener{
    /**
     * Written by both start overloads and read in init; a missing value reads as 0.
     */
    private static final String EXTRA_PATIENT_ID = "patientId";
    @BindView(R.id.listview) public RecyclerView recyclerView;
    @BindView(R.id.swipelayout) public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Public, like recyclerView and swipeRefreshLayout, so code outside the class can reach the
     * adapter and the views.
     */
    public Data1AAdapter mAdapter;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        long patientId = getIntent().getLongExtra(EXTRA_PATIENT_ID, 0);

        String[] anums = getResources().getStringArray(R.array.five_a_data_titles);

        // Assumes five_a_data_titles has at least one entry; an empty array throws
        // ArrayIndexOutOfBoundsException here.
        setupToolbarTitle(anums[0]);

        initRecyclerView();

        bindEvents();

        ((Data1APresenter) getPresenter()).setPatientId(patientId);
        ((Data1APresenter) getPresenter()).refresh();
    }

    private void bindEvents(){
        // throttleFirst drops any further tap within one second of an accepted one.
        RxView.clicks(tvAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                });

        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so a later
        // CloseEvent no longer reaches it.
        cn.droidlover.xdroidmvp.event.RxBusImpl.get().toFlowable(CloseEvent.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<CloseEvent>() {
                    @Override
                    public void accept(CloseEvent closeEvent) throws Exception {
                        finish();
                    }
                });
    }

    private void initRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // Raw ArrayList, so the adapter's element type is not checked at compile time.
        ArrayList list = new ArrayList<>();

        mAdapter = new Data1AAdapter(this, R.layout.item_op_detail_file,
                R.layout.item_1a_data_from, list);
        mAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        // Registers this activity against recyclerView, so reaching the end of the list calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);

        swipeRefreshLayout.setOnRefreshListener(this);
        // Shows the spinner at once for the refresh init starts; it keeps spinning until
        // setRefreshing(false) is called, which this class never does.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_data1a;
    }

    public Data1APresenter newPresenter() {
        return new Data1APresenter();
    }

    // 启动1A数据页面
    public static void start(Context context, long patientId, int requestCode){
        // This overload sets a request code so the caller's onActivityResult receives the result;
        // the overload below launches without one.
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
     * Both refresh paths go through the presenter; onLoadMoreRequested() asks it for more rows.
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
    public void onItemClick(BaseQuickAdapter a, View view, int i) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
