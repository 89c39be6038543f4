/*
 * Base class for status-filtered list pages. It turns on refresh and load-more, and the first load
 * runs the presenter's refresh. Subclasses store their status with statusArgs and read it back
 * with getStatus.
 */
package com.obtenex.doctor.ui.fragment.consult;

import android.os.Bundle;

import com.obtenex.doctor.presenter.PagePresenter;
import com.obtenex.doctor.ui.fragment.BasePageFragment;

/**
 * 会诊列表，一种状态一页：可下拉刷新、加载更多，打开即刷新
 */
public abstract class StatusPageFragment<P extends PagePresenter> extends BasePageFragment<P> {

    public static final String ARG_STATUS = "status";

    @Override
    public void loadData() {
        // The first load goes straight to the presenter's refresh, unlike MeasureRecordsFragment,
        // which also shows the refresh spinner first.
        getP().refresh();
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    public int getStatus() {
        return getArguments().getInt(ARG_STATUS);
    }

    /**
     * Package-private, so only fragments in this package build their arguments this way;
     * subclasses may add keys to the returned bundle.
     */
    static Bundle statusArgs(int status) {
        Bundle args = new Bundle();
        args.putInt(ARG_STATUS, status);
        return args;
    }
}
