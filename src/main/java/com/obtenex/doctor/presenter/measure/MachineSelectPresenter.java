/*
 * Starts a live measurement. loadData lists the doctor's devices. selectItem stores the tapped
 * device in the shared measure session and asks for confirmation. confirmUse opens patient
 * selection. onPatientSelected starts the measurement on the server. The session from
 * SessionManager carries the device, patient, record id and measure time across these screens and
 * on to the page chosen by MeasureNavigator.
 */
package com.obtenex.doctor.presenter.measure;

import android.view.View;

import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.manager.measure.MeasureSession;
import com.obtenex.doctor.manager.measure.SessionManager;
import com.obtenex.doctor.net.api.MeasureApi;
import com.obtenex.doctor.net.bean.equipment.DeviceInfoItem;
import com.obtenex.doctor.net.bean.followup.RealtimeMeasureRecord;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.measure.MachineSelectActivity;

import cn.droidlover.xdroidmvp.net.NetError;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 现场测量第一步：选设备，确认后选患者，然后在服务器上开始这台设备的测量并打开测量页面
 */
public class MachineSelectPresenter extends BasePresenter<MachineSelectActivity> {

    public void loadData() {
        request(MeasureApi.getDevices(UserManager.getInstance().getDoctorId()), new Consumer<List<DeviceInfoItem>>() {
            @Override
            public void accept(List<DeviceInfoItem> list) throws Exception {
                MachineSelectActivity v = getV();
                v.swipeRefreshLayout.setRefreshing(false);
                v.adapter.setNewData(list);
                // With no devices, the list shows the empty-device layout and the view sets up its
                // add button.
                if (list.isEmpty()) {
                    v.adapter.setEmptyView(View.inflate(v, R.layout.item_measure_empty_dev, null));
                    v.setupAddButton();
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

    public void selectItem(int position) {
        DeviceInfoItem device = getV().adapter.getItem(position);
        if (device == null) {
            return;
        }
        // The device is stored before confirmation because MeasurePatientSelPresenter reads the
        // session's device kind to decide whether body data is required.
        SessionManager.getInstance().getMeasureSession().setDevice(device);
        getV().showConfirmDialog(getV().getString(R.string.measure_confirm_use_dev, device.getDeviceName(),
                device.getDeviceNo()));
    }

    public void confirmUse() {
        getV().openPatientSelect();
    }

    public void onPatientSelected() {
        final MeasureSession session = SessionManager.getInstance().getMeasureSession();
        // Both the device and the patient must be set in the session; otherwise no request is
        // sent.
        if (session.getDevice() == null || session.getPatient() == null) {
            return;
        }
        getV().showProgress();
        // The current time in milliseconds is sent as the measurement start.
        request(MeasureApi.startMeasure(session.getDevice(), UserManager.getInstance().getDoctorId(),
                session.getPatient().getId(), session.getPatient().getName(), System.currentTimeMillis()),
                new Consumer<RealtimeMeasureRecord.MeasureRecordItem>() {
                    @Override
                    public void accept(RealtimeMeasureRecord.MeasureRecordItem record) throws Exception {
                        getV().hideProgress();
                        // Later steps read these session values: ReadingsPresenter and
                        // BMCBreathPresenter use the record id, and MeasureNavigator passes the
                        // measure time to the BMC page. They must therefore be set before
                        // startMeasure.
                        session.setRecordId(record.getRECORDID());
                        session.setMeasureTime(record.getMEASURETIME());
                        MeasureNavigator.startMeasure(getV(), session);
                        // Closing this screen means going back from the measure page does not
                        // return to the device list.
                        getV().finish();
                    }
                }, new Consumer<NetError>() {
                    @Override
                    public void accept(NetError error) throws Exception {
                        // Progress is hidden on both paths, so a failed start leaves the list
                        // usable.
                        getV().hideProgress();
                        toast(error.getMessage());
                    }
                });
    }
}
