/*
 * Shows measurement records in a paged, pull-to-refresh list and starts new measurements. Tapping
 * the new-measure button resets the shared SessionManager session, flags its measure as new and
 * opens MachineSelectActivity. The list is reloaded on init, on pull-to-refresh and whenever a
 * DestroyEvent is posted on the RxBus while this screen exists. A row tap goes to the presenter by
 * position, and the toolbar menu leads to RemoteMeasureHomeActivity.
 */
package com.obtenex.doctor.ui.activity.measure;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.view.RxView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.event.measure.DestroyEvent;
import com.obtenex.doctor.manager.measure.SessionManager;
import com.obtenex.doctor.presenter.measure.MeasurePresenter;
import com.obtenex.doctor.net.bean.followup.RealtimeMeasureRecord;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.activity.remote.RemoteMeasureHomeActivity;
import com.obtenex.doctor.ui.adapter.measure.MeasureAdapter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Lists measure records. onRefresh reloads from the start while onLoadMoreRequested asks the presenter for more.
 */
public class MeasureActivity extends SimepleToolbarActivity
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.swipelayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listview)
    public RecyclerView recyclerView;
    /**
     * Starts a new measurement; its clicks are wired in initEvents.
     */
    @BindView(R.id.tv_new_measure)
    TextView tvNewMeasure;
    public MeasureAdapter adapter;


    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.measure_title));
        initRecyclerView();
        initEvents();
        ((MeasurePresenter) getPresenter()).loadData();
    }

    private void initEvents() {
        // throttleFirst passes the first click and drops others for one second. Taps at 0.0 s and
        // 0.4 s open MachineSelectActivity once; a further tap at 1.1 s opens it again.
        RxView.clicks(tvNewMeasure).throttleFirst(1L, TimeUnit.SECONDS).subscribe(
                new Consumer<Object>() {
                    @Override
                    public void accept(Object value) throws Exception {
                        // The session is reset before the flag is set, so the flag lands on the
                        // measure the session holds after the reset.
                        SessionManager.getInstance().reset();
                        SessionManager.getInstance().getCurrentMeasure().setNewMeasure(true);
                        MachineSelectActivity.start(getContext());

                    }
                }
        );

        // Reload the list whenever the event is posted, until this activity is destroyed
        cn.droidlover.xdroidmvp.event.RxBusImpl.get().toFlowable(DestroyEvent.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DestroyEvent>() {
                    // observeOn delivers on the main thread, so loadData runs there whichever
                    // thread posted the event.
                    @Override
                    public void accept(DestroyEvent destroyEvent) throws Exception {
                        ((MeasurePresenter) getPresenter()).loadData();
                    }
                });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        ArrayList<RealtimeMeasureRecord.MeasureRecordItem> emptyData = new ArrayList<>();
        adapter = new MeasureAdapter(this, emptyData);
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        // Here load more is live: reaching the end of the list calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The spinner stays on until something calls setRefreshing(false).
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_measure;
    }

    public MeasurePresenter newPresenter() {
        return new MeasurePresenter();
    }

    public static void start(Context context) {
        // The context is cast to Activity, so callers must pass an Activity.
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(MeasureActivity.class).launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_measure:
                // Opens the remote-measure home while this list stays open.
                RemoteMeasureHomeActivity.start(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_measure;
    }

    @Override
    public void onRefresh() {
        ((MeasurePresenter) getPresenter()).loadData();
    }

    /**
     * Appends through loadMore, unlike onRefresh, which reloads through loadData.
     */
    @Override
    public void onLoadMoreRequested() {
        ((MeasurePresenter) getPresenter()).loadMore();
    }

    /**
     * The adapter position goes to the presenter unchanged.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ((MeasurePresenter) getPresenter()).selectItem(position);
    }
}
