/*
 * Manages the doctor's bound devices. loadDevices lists them, item taps toggle selection only in
 * unbind mode, and the action button either opens the add-device screen or, in unbind mode,
 * confirms and then unbinds the selected devices one request at a time. When that chain ends,
 * successfully or not, the selection is cleared and the list reloaded.
 */
package com.obtenex.doctor.presenter.measure;

import android.view.View;

import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.MeasureApi;
import com.obtenex.doctor.net.bean.equipment.DeviceInfoItem;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.measure.MachineAddActivity;
import com.obtenex.doctor.ui.activity.measure.MyMachinetActivity;

import cn.droidlover.xdroidmvp.net.NetError;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的设备：列出已绑定的设备；解绑模式下点选设备后确认解绑；否则底部按钮添加设备
 */
public class MyMachinePresenter extends BasePresenter<MyMachinetActivity> {

    public void loadDevices() {
        // A single request for page 1 with size 100 fills the list; this screen has no load-more
        // step.
        request(MeasureApi.getBoundDevices(UserManager.getInstance().getDoctorId(), 1, 100),
                new Consumer<List<DeviceInfoItem>>() {
                    @Override
                    public void accept(List<DeviceInfoItem> list) throws Exception {
                        MyMachinetActivity v = getV();
                        v.swipeRefreshLayout.setRefreshing(false);
                        v.adapter.setNewData(list);
                        if (list.isEmpty()) {
                            v.adapter.setEmptyView(View.inflate(v, R.layout.item_measure_empty_dev, null));
                            v.setupEmptyView();
                        }
                    }
                }, new Consumer<NetError>() {
                    @Override
                    public void accept(NetError error) throws Exception {
                        toast(error.getMessage());
                        getV().swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    public void handleItemClick(int position) {
        if (getV().adapter.isUnbindMode()) {
            getV().adapter.toggleSelected(position);
        }
    }

    public void handleActionClick() {
        if (!getV().adapter.isUnbindMode()) {
            addDevice();
        } else if (getV().adapter.getSelected().isEmpty()) {
            toast(getV().getString(R.string.measure_sel_unbind_dev));
        } else {
            getV().showUnbindConfirm();
        }
    }

    public void addDevice() {
        MachineAddActivity.start(getV());
    }

    public void unbindDevices() {
        // unbindNext consumes the copy, so the adapter's selection stays intact until the chain
        // ends.
        unbindNext(new ArrayList<>(getV().adapter.getSelected()));
    }

    /**
     * Each success removes the next device and calls this method again. For example, with 3
     * selected, three requests run in order, then the empty list triggers the success toast,
     * clears the selection and reloads.
     */
    private void unbindNext(final List<DeviceInfoItem> rest) {
        if (rest.isEmpty()) {
            toast(getV().getString(R.string.measure_unbind_success));
            getV().adapter.getSelected().clear();
            loadDevices();
            return;
        }
        request(MeasureApi.unbindDevice(rest.remove(0).getDeviceNo()), new Consumer<DeviceInfoItem>() {
            @Override
            public void accept(DeviceInfoItem device) throws Exception {
                unbindNext(rest);
            }
        }, new Consumer<NetError>() {
            @Override
            public void accept(NetError error) throws Exception {
                // A failure stops the chain: devices after the failed one are not sent, and the
                // reload shows which devices remain bound.
                toast(error.getMessage());
                getV().adapter.getSelected().clear();
                loadDevices();
            }
        });
    }
}
