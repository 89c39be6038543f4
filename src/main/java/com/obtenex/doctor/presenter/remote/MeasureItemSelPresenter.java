/*
 * This is the first step of remote measurement. It loads the measurement forms into the adapter,
 * stores the ticked ones in DataManager's shared params, and opens patient selection.
 */
package com.obtenex.doctor.presenter.remote;

import com.obtenex.doctor.R;
import com.obtenex.doctor.data.remote.DataManager;
import com.obtenex.doctor.net.api.MeasureApi;
import com.obtenex.doctor.net.bean.measure.MeasureTable;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.remote.MeasureItemSelActivity;
import com.obtenex.doctor.ui.activity.remote.RemoteMeasurePatientSelActivity;

import cn.droidlover.xdroidmvp.net.NetError;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 远程测量第一步：选测量项目
 */
public class MeasureItemSelPresenter extends BasePresenter<MeasureItemSelActivity> {

    public void loadData() {
        // The spinner is shown before the request and cleared in both the success and error
        // callbacks.
        getV().swipeRefreshLayout.setRefreshing(true);
        request(MeasureApi.getMeasureForms(), new Consumer<List<MeasureTable.MeasureTableItem>>() {
            @Override
            public void accept(List<MeasureTable.MeasureTableItem> list) throws Exception {
                getV().swipeRefreshLayout.setRefreshing(false);
                getV().adapter.setData(list);
            }
        }, new Consumer<NetError>() {
            @Override
            public void accept(NetError error) throws Exception {
                toast(error.getMessage());
                getV().swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    public void goNext() {
        List<MeasureTable.MeasureTableItem> selected = getV().adapter.getSelected();
        // With nothing ticked the flow stays here, so this screen never stores an empty item list.
        if (selected.isEmpty()) {
            toast(getV().getString(R.string.measure_sel_item_first));
            return;
        }
        // The settings screen later builds one row per item from these params.
        DataManager.getInstance().getParams().setItems(selected);
        RemoteMeasurePatientSelActivity.start(getV());
    }
}
