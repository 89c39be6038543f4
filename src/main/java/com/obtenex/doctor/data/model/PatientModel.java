/*
 * Loads one patient's record from the server and turns its fields into display strings. The caller
 * must subscribe to loadPatientInfo and let it emit before the getters give anything but empty
 * strings. The mapping step keeps the received bean in info and emits only an empty DummyBean, so
 * subscribers learn that loading finished but receive no data.
 */
package com.obtenex.doctor.data.model;

import com.obtenex.doctor.net.api.PatientApi;
import com.obtenex.doctor.net.bean.DummyBean;
import com.obtenex.doctor.net.bean.user.PatientInfoWrap;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/**
 * 一个患者的资料：从服务器读取后按显示的格式给出各项
 */
public class PatientModel {
    private final long patientId;
    /**
     * Stays null until loadPatientInfo has emitted, and every getter returns "" while it is null.
     */
    private PatientInfoWrap.PatientInfoBean info;

    public PatientModel(long patientId) {
        this.patientId = patientId;
    }

    public Flowable<DummyBean> loadPatientInfo() {
        return PatientApi.getPatient(patientId).map(new Function<PatientInfoWrap.PatientInfoBean, DummyBean>() {
            @Override
            public DummyBean apply(PatientInfoWrap.PatientInfoBean bean) throws Exception {
                // This is a side effect of the stream: it stores the bean for the getters, and
                // each emission replaces the previous one.
                info = bean;
                return new DummyBean();
            }
        });
    }

    public String getName() {
        return info == null ? "" : info.getUserName();
    }

    public String getSex() {
        // A sex value of 1 gives "男", and any other value, 0 included, gives "女".
        return info == null ? "" : info.getSex() == 1 ? "男" : "女";
    }

    public String getAge() {
        // A birthday of 0 counts as unknown and gives "". Otherwise the result is Kits.Date.getAge
        // of the birthday followed by 岁, so an age of 35 becomes "35岁".
        return info == null || info.getBirthday() == 0 ? "" : cn.droidlover.xdroidmvp.kit.Kits.Date.getAge(info.getBirthday()) + "岁";
    }

    public String getIdNumber() {
        return info == null || info.getIdNumber() == null ? "" : info.getIdNumber();
    }

    public String getPhone() {
        // The mobile number is stored as a number, and 0 stands for none. A nonzero value is
        // printed as its plain digits.
        return info == null || info.getMobile() == 0 ? "" : String.valueOf(info.getMobile());
    }
}
