/*
 * The first step of sending a paper. It lists the papers loaded by PaperSelectPresenter in a
 * swipe-to-refresh RecyclerView. The next action asks the presenter for nextStep, and
 * openPatientSelect then moves on to patient selection. Choices are kept in the shared
 * PaperSelectionHolder, which is cleared when this screen is built and committed when it is left
 * through the toolbar home button.
 */
package com.obtenex.doctor.ui.activity.paper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.paper.PaperSelectionHolder;
import com.obtenex.doctor.presenter.paper.PaperSelectPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.paper.PaperSelectAdapter;

import java.util.ArrayList;

public class PaperSelectActivity extends SimepleToolbarActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipelayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listview)
    public RecyclerView recyclerView;

    public PaperSelectAdapter adapter;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.paper));
        initRecyclerView();
        ((PaperSelectPresenter) getPresenter()).loadPapers();
        // Clearing on each initView keeps selections from an earlier visit from carrying into this
        // one.
        PaperSelectionHolder.getInstance().clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_list;
    }

    private void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        ArrayList items = new ArrayList<>();
        adapter = new PaperSelectAdapter(this, items);
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);
        // Setting refreshing by code does not call onRefresh, so this only shows the spinner for
        // the load that initView starts.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
    }

    public PaperSelectPresenter newPresenter() {
        return new PaperSelectPresenter();
    }

    public static void start(Context context) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(PaperSelectActivity.class).launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The holder's selections are committed before the screen finishes on home.
                PaperSelectionHolder.getInstance().commit();
                finish();
                break;
            case R.id.action_next:
                ((PaperSelectPresenter) getPresenter()).nextStep();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_next;
    }

    @Override
    public void onRefresh() {
        // The spinner is set again here before the reload starts.
        swipeRefreshLayout.setRefreshing(true);
        ((PaperSelectPresenter) getPresenter()).loadPapers();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Starts PaperPatientSelActivity on top of this screen without finishing it.
     */
    public void openPatientSelect() {
        PaperPatientSelActivity.start(this);
    }
}
