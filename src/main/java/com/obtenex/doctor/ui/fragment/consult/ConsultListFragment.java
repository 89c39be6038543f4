/*
 * Lists received consultations for one status. The status travels in the arguments built by
 * StatusPageFragment.statusArgs. The adapter holds ReceivedConsultItem rows, and a tap hands the
 * tapped item to the presenter.
 */
package com.obtenex.doctor.ui.fragment.consult;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.net.bean.consult.ReceivedConsultItem;
import com.obtenex.doctor.presenter.consult.ConsultListPresenter;
import com.obtenex.doctor.ui.adapter.consult.ReceivedConsultAdapter;

import java.util.ArrayList;

/**
 * 收到的会诊，一种状态一页（2 待处理，3 已完成）
 */
public class ConsultListFragment extends StatusPageFragment<ConsultListPresenter> {

    @Override
    public Object newP() {
        return new ConsultListPresenter();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new ReceivedConsultAdapter(getContext(), new ArrayList<ReceivedConsultItem>());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast to ReceivedConsultItem matches the list type created in createAdapter.
        getP().onItemClick((ReceivedConsultItem) adapter.getData().get(position));
    }

    public static ConsultListFragment newInstance(int status) {
        ConsultListFragment fragment = new ConsultListFragment();
        // Without this bundle, getStatus would fail, because getArguments would return null.
        fragment.setArguments(statusArgs(status));
        return fragment;
    }
}
