/*
 * Shows a refreshable, pageable list of recent case records on top of BasePageActivity, which
 * calls back into this class for the presenter, layout, adapter and data. The adapter starts
 * empty, and loadData asks a CaseOverTimePresenter to fetch the cases. A tap on a row hands that
 * row's RecentCaseItem to the presenter to open it. Refresh and load-more are both switched on,
 * and the toolbar's home button closes the screen.
 */
package com.obtenex.doctor.ui.activity.copd;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.copd.RecentCaseItem;
import com.obtenex.doctor.ui.activity.BasePageActivity;
import com.obtenex.doctor.ui.adapter.copd.CaseOverTimeAdapter;
import com.obtenex.doctor.presenter.copd.CaseOverTimePresenter;

import java.util.ArrayList;

public class CaseOverTimeActivity extends BasePageActivity {

    @Override
    public Object createPresenter() {
        // createPresenter delegates to setUpRecyclerView, which only builds a new
        // CaseOverTimePresenter; every later use casts getPresenter() back to that type.
        return setUpRecyclerView();
    }

    public CaseOverTimePresenter setUpRecyclerView(){
        return new CaseOverTimePresenter();
    }

    @Override
    public int getCustomLayoutId() {
        return R.layout.activity_refresh_list;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The adapter is created over an empty list, so no rows show until data is loaded.
        CaseOverTimeAdapter caseOverTimeAdapter = new CaseOverTimeAdapter(new ArrayList<>());
        // This cast requires the activity to implement BaseQuickAdapter.OnItemClickListener, otherwise it throws
        // ClassCastException here.
        caseOverTimeAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        return caseOverTimeAdapter;
    }

    /**
     * Data loading is left entirely to the presenter's loadCases.
     */
    @Override
    public void loadData() {
        ((CaseOverTimePresenter) getPresenter()).loadCases();
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void initData() {
        setupToolbarTitle(getString(R.string.overtimg_case_records));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Position i indexes the adapter's getData() list, so every item in that list must be a
        // RecentCaseItem.
        RecentCaseItem recentCaseItem = (RecentCaseItem) adapter.getData().get(i);
        ((CaseOverTimePresenter) getPresenter()).openCase(recentCaseItem);
    }

    public static void launch(Context context) {
        // The context is cast to Activity, so launch must be given an Activity context or the cast
        // throws ClassCastException.
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context)
                .to(CaseOverTimeActivity.class)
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



}
