/*
 * Lists doctors to add to a team: initView sets the title, builds an empty DoctorAdapter and then
 * asks TeamAddPresenter to load doctors. A tap passes only the row position to selectDoctor, and
 * onDestroy releases the presenter.
 */
package com.obtenex.doctor.ui.activity.my;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.my.TeamAddPresenter;
import com.obtenex.doctor.net.bean.consult.TeamInfo;
import com.obtenex.doctor.net.bean.hospital.PlatformDoctorInfo;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.my.DoctorAdapter;
import com.obtenex.doctor.ui.widget.ItemDivider;

import java.util.ArrayList;

import cn.droidlover.xdroidmvp.router.Router;

/**
 * <p/>
 * 添加团队成员，获取地方科室医生列表
 */
public class TeamAddActivity extends SimepleToolbarActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.listview)
    RecyclerView recyclerView;

    /**
     * Extra key for the optional TeamInfo; it is absent from the intent when start gets null.
     */
    public final static String EXTRA_INFO = "info";

    public DoctorAdapter adapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.dept_docts));
        // The adapter exists before loadDoctors is called.
        initRecyclerView();
        ((TeamAddPresenter) getPresenter()).loadDoctors();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ItemDivider(this, LinearLayoutManager.VERTICAL, 1,
                ContextCompat.getColor(context, R.color.bgcolor)));

        ArrayList<PlatformDoctorInfo> data = new ArrayList<PlatformDoctorInfo>();

        // Starts empty; this class never adds rows itself.
        adapter = new DoctorAdapter(data);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only the position is forwarded; the adapter and view arguments are ignored.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ((TeamAddPresenter) getPresenter()).selectDoctor(position);
    }

    @Override
    public int getLayoutId() {
        // A general list layout whose listview id is what the binding looks up.
        return R.layout.activity_list;
    }

    @Override
    public TeamAddPresenter createPresenter() {
        return new TeamAddPresenter();
    }

    public static void start(Context context, TeamInfo info) {
        // The context must be an Activity for the cast.
        Router navigator = Router.newIntent((Activity) context)
                .to(TeamAddActivity.class);
        // A null info launches the screen with no extra rather than a null entry.
        if (info != null) {
            navigator.putSerializable(TeamAddActivity.EXTRA_INFO, info);
        }
        navigator.launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes; super still gets the item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * release() is called before super.onDestroy(), so it runs ahead of the base class teardown.
     */
    @Override
    protected void onDestroy() {
        ((TeamAddPresenter) getPresenter()).release();
        super.onDestroy();
    }
}
