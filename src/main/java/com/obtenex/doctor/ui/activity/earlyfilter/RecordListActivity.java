/*
 * Shows a vertical list of early-screening records in an XRecyclerView and forwards its
 * pull-to-refresh and load-more gestures to a RecordListPresenter. init sets the title and builds
 * the list, and the build ends with a programmatic refresh so the first page loads on entry. The
 * presenter reports back through setData, addData, refreshComplete, loadMoreComplete and hideList,
 * which act on the one adapter and list view built in initRecyclerView. The toolbar menu opens
 * patient creation or patient search.
 */
package com.obtenex.doctor.ui.activity.earlyfilter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.earlyfilter.RecordListPresenter;
import com.obtenex.doctor.net.bean.lungearly.LungEarlyRecords;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.activity.contact.patient.CreatePatientActivity;
import com.obtenex.doctor.ui.activity.contact.search.PatientSearchActivity;
import com.obtenex.doctor.ui.adapter.earlyfilter.RecordsAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecordListActivity extends SimepleToolbarActivity {

    @BindView(R.id.list)
    XRecyclerView mRecyclerView;

    /**
     * Created in initRecyclerView, so setData and addData must not be called before init has run.
     */
    private RecordsAdapter mAdapter;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.early_cancer_filter_title));

        initView();
    }

    private void initView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Starts empty; rows arrive only through setData or addData.
        mAdapter = new RecordsAdapter(this, new ArrayList<LungEarlyRecords.LungEarlyRecordItem>());
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                ((RecordListPresenter) getPresenter()).refresh();
            }

            @Override
            public void onLoadMore() {
                ((RecordListPresenter) getPresenter()).loadMore();
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        // Called after the listener and adapter are attached, so the refresh it starts reaches
        // onRefresh and the presenter's refresh.
        mRecyclerView.refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_earlyfilter_patientselect;
    }

    public RecordListPresenter newPresenter() {
        return new RecordListPresenter();
    }

    public static void start(Context context) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context)
                .to(RecordListActivity.class)
                .launch();
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_search_add;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_add:
                CreatePatientActivity.start(this, 11);
                break;
            case R.id.action_search:
                PatientSearchActivity.start(this);
                break;
            default:
                break;
        }
        // Reached for every item, handled or not, so the superclass still sees the selection and
        // decides the returned value.
        return super.onOptionsItemSelected(item);
    }

    public void loadMoreComplete() {
        mRecyclerView.loadMoreComplete();
    }

    public void refreshComplete() {
        mRecyclerView.refreshComplete();
    }

    public void hideList() {
        // INVISIBLE keeps the list's space in the layout, unlike GONE.
        mRecyclerView.setVisibility(View.INVISIBLE);
    }

    public void setData(List<LungEarlyRecords.LungEarlyRecordItem> patients) {
        // Passes the list straight to the adapter; nothing here copies or checks it.
        mAdapter.setRecords(patients);
    }

    public void addData(List<LungEarlyRecords.LungEarlyRecordItem> patients) {
        mAdapter.addRecords(patients);
    }
}
