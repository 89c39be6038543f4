/*
 * Runs the add-device flow. loadData lists device kinds. selectItem stores the tapped kind and
 * asks for a device number. submitNumber checks that number on the server for that kind and keeps
 * the found device. onPatientSelected binds the device to the patient held in the shared measure
 * session. The kind and device fields carry state between the steps; submitNumber does nothing
 * without a kind, and onPatientSelected does nothing without a device or patient.
 */
package com.obtenex.doctor.presenter.measure;

import com.obtenex.doctor.R;
import com.obtenex.doctor.event.device.DeviceRefreshEvent;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.manager.measure.MeasureSession;
import com.obtenex.doctor.manager.measure.SessionManager;
import com.obtenex.doctor.net.api.MeasureApi;
import com.obtenex.doctor.net.bean.equipment.DeviceInfoItem;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.measure.MachineAddActivity;

import cn.droidlover.xdroidmvp.net.NetError;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 添加设备：选设备种类，输入设备编号（服务器核对），再选患者，把设备绑定给该患者
 */
public class MachinePresenter extends BasePresenter<MachineAddActivity> {
    private DeviceInfoItem kind;
    private DeviceInfoItem device;

    public void loadData() {
        request(MeasureApi.getDeviceKinds(), new Consumer<List<DeviceInfoItem>>() {
            @Override
            public void accept(List<DeviceInfoItem> list) throws Exception {
                // The refresh spinner is stopped on both the success path and the error path.
                getV().swipeRefreshLayout.setRefreshing(false);
                getV().adapter.setNewData(list);
            }
        }, new Consumer<NetError>() {
            @Override
            public void accept(NetError error) throws Exception {
                toast(error.getMessage());
                getV().swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    public void selectItem(int position) {
        // If getItem yields null, the dialog is skipped and kind stays null, which makes a later
        // submitNumber a no-op.
        kind = getV().adapter.getItem(position);
        if (kind != null) {
            getV().showNumberDialog();
        }
    }

    public void submitNumber(String number) {
        if (kind == null) {
            return;
        }
        // Surrounding spaces are trimmed, and the lookup is limited to the selected kind's device
        // id.
        request(MeasureApi.getDevice(number.trim(), kind.getDeviceId()), new Consumer<DeviceInfoItem>() {
            @Override
            public void accept(DeviceInfoItem found) throws Exception {
                device = found;
                getV().openPatientSelect();
            }
        }, new Consumer<NetError>() {
            @Override
            public void accept(NetError error) throws Exception {
                // A business error means the server rejected the number, so a fixed wrong-number
                // message is shown; other errors show their own message.
                toast(error.getType() == NetError.BusinessError ? getV().getString(R.string.measure_dev_no_wrong) : error.getMessage());
            }
        });
    }

    public void onPatientSelected() {
        // The patient is read from the shared session, where patient selection stored it.
        MeasureSession.Patient patient = SessionManager.getInstance().getMeasureSession().getPatient();
        if (device == null || patient == null) {
            return;
        }
        request(MeasureApi.bindDevice(device.getDeviceNo(), UserManager.getInstance().getDoctorId(),
                patient.getId(), patient.getName()), new Consumer<DeviceInfoItem>() {
            @Override
            public void accept(DeviceInfoItem bound) throws Exception {
                toast(getV().getString(R.string.measure_bind_success));
                // The DeviceRefreshEvent lets bus subscribers reload their device lists before
                // this screen closes.
                cn.droidlover.xdroidmvp.event.RxBusImpl.get().post(new DeviceRefreshEvent());
                getV().finish();
            }
        });
    }
}
