package com.obtenex.doctor.ui.fragment.consult;

import android.os.Bundle;
import android.view.View;

import com.c.a.a.a.c_2;
import com.obtenex.doctor.net.bean.consult.ReceivedConsultItem;
import com.obtenex.doctor.presenter.consult.ConsultListPresenter;
import com.obtenex.doctor.ui.adapter.consult.ReceivedConsultAdapter;
import com.obtenex.doctor.ui.fragment.BasePageFragment;

import java.util.ArrayList;

/**
 * 收到的会诊，一种状态一页（2 待处理，3 已完成）
 */
public class ConsultListFragment extends BasePageFragment<ConsultListPresenter> {

    public static final String ARG_STATUS = "status";

    @Override
    public Object f() {
        return new ConsultListPresenter();
    }

    @Override
    public c_2 createAdapter() {
        return new ReceivedConsultAdapter(q(), new ArrayList<ReceivedConsultItem>());
    }

    @Override
    public void b(c_2 adapter, View view, int position) {
        aB().onItemClick((ReceivedConsultItem) adapter.t().get(position));
    }

    @Override
    public void loadData() {
        aB().refresh();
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
        return n().getInt(ARG_STATUS);
    }

    public static ConsultListFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt(ARG_STATUS, status);
        ConsultListFragment fragment = new ConsultListFragment();
        fragment.g(args);
        return fragment;
    }
}
