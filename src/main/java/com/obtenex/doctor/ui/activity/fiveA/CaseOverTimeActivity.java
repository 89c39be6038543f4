/*
 * Shows a pageable, refreshable list of cases through the BasePageActivity callbacks
 * createPresenter, createAdapter, loadData and the two enable flags. Loading goes to
 * CaseOverTimePresenter.loadData, and each row tap looks up the FiveACaseItem at the tapped
 * position and passes it to the presenter's onCaseClick.
 */
package com.obtenex.doctor.ui.activity.fiveA;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.fiveA.CaseOverTimePresenter;
import com.obtenex.doctor.net.bean.fiveA.FiveACaseItem;
import com.obtenex.doctor.ui.activity.BasePageActivity;
import com.obtenex.doctor.ui.adapter.fiveA.CaseOverTimeAdapter;

import java.util.ArrayList;

public class CaseOverTimeActivity extends BasePageActivity {
    @Override
    public Object createPresenter() {
        // setUpRecyclerView only returns a new CaseOverTimePresenter; no view setup happens here.
        return setUpRecyclerView();
    }

    public CaseOverTimePresenter setUpRecyclerView() {
        return new CaseOverTimePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_list;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // Starts with an empty list of FiveACaseItem.
        CaseOverTimeAdapter adapter = new CaseOverTimeAdapter(new ArrayList<FiveACaseItem>());
        // The cast throws ClassCastException unless this activity's class hierarchy implements
        // BaseQuickAdapter.OnItemClickListener.
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        return adapter;
    }

    @Override
    public void loadData() {
        ((CaseOverTimePresenter) getPresenter()).loadData();
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Both flags return true, so the base class is asked to offer load-more as well as
        // pull-to-refresh.
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public void initData() {
        setupToolbarTitle(getString(R.string.overtimg_case_records));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data list directly, and the cast assumes every element is
        // a FiveACaseItem.
        FiveACaseItem item = (FiveACaseItem) adapter.getData().get(position);
        ((CaseOverTimePresenter) getPresenter()).onCaseClick(item);
    }

    public static void start(Context context) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context)
                .to(CaseOverTimeActivity.class)
                .launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }

        // The back-arrow finish still falls through to the superclass call.
        return super.onOptionsItemSelected(item);
    }
}
