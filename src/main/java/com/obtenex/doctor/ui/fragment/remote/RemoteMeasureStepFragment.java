/*
 * Shows remote measurement plans for one status step. The step goes into the arguments and is also
 * passed to the detail screen when a row is tapped. The first load shows the spinner and
 * refreshes. After setup, every DestroyEvent posted on the app's bus triggers another refresh for
 * as long as the fragment's lifecycle binding lasts.
 */
package com.obtenex.doctor.ui.fragment.remote;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.event.remote.DestroyEvent;
import com.obtenex.doctor.net.bean.followup.FollowMeasureItem;
import com.obtenex.doctor.presenter.remote.RemoteMeasureStepPresenter;
import com.obtenex.doctor.ui.activity.remote.RemoteMeasureDetailActivity;
import com.obtenex.doctor.ui.adapter.remote.RemoteMeasureAdapter;
import com.obtenex.doctor.ui.fragment.BasePageFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 远程测量计划的一个状态页（0 待测量、1 已完成、2 已超时）；发出新计划后刷新
 */
public class RemoteMeasureStepFragment extends BasePageFragment<RemoteMeasureStepPresenter> {
    private static final String ARG_STEP = "step";

    public static RemoteMeasureStepFragment newInstance(int step) {
        RemoteMeasureStepFragment fragment = new RemoteMeasureStepFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_STEP, step);
        fragment.setArguments(args);
        return fragment;
    }

    public int getStep() {
        // getArguments is null unless newInstance was used; getInt returns 0 when the key is
        // absent.
        return getArguments().getInt(ARG_STEP);
    }

    @Override
    public Object newP() {
        return new RemoteMeasureStepPresenter();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new RemoteMeasureAdapter(getContext(), new ArrayList<FollowMeasureItem>());
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The parent's initData runs first, then the bus subscription is added.
        super.initData(savedInstanceState);
        // bindToLifecycle ends the subscription when the lifecycle ends, so no event reaches getP
        // after this fragment is gone. Each event triggers a full refresh, and several events in a
        // row cause several refreshes.
        cn.droidlover.xdroidmvp.event.RxBusImpl.get().toFlowable(DestroyEvent.class).compose(this.<DestroyEvent>bindToLifecycle())
                .subscribe(new Consumer<DestroyEvent>() {
                    @Override
                    public void accept(DestroyEvent event) throws Exception {
                        getP().refresh();
                    }
                });
    }

    @Override
    public void loadData() {
        // Shows the spinner before the request so the first load looks like a pull-down refresh.
        getRefreshLayout().setRefreshing(true);
        getP().refresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The step is passed along so the detail screen gets the same status as this list.
        RemoteMeasureDetailActivity.start(getActivity(), (FollowMeasureItem) adapter.getData().get(position), getStep());
    }
}
