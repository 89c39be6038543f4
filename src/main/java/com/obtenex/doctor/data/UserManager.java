/*
 * Eagerly created singleton that reads the user id from manager.UserManager rather than keeping
 * its own, and owns one PatientNotifier that posts PatientRefreshEvent on the RxBus when patient
 * data changes.
 */
package com.obtenex.doctor.data;

import com.obtenex.doctor.event.patient.PatientRefreshEvent;

/**
 * 与 manager.UserManager 是同一个账号状态；另带患者信息变化的通知
 */
public class UserManager {
    /**
     * Built when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final UserManager INSTANCE = new UserManager();
    private final PatientNotifier patientNotifier = new PatientNotifier();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public long getUserId() {
        // No local copy is kept, so the id always matches manager.UserManager at the time of the
        // call.
        return com.obtenex.doctor.manager.UserManager.getInstance().getUserId();
    }

    public PatientNotifier getPatientNotifier() {
        return patientNotifier;
    }

    /** 患者信息变化时在总线上发出 PatientRefreshEvent */
    public static class PatientNotifier {
        /**
         * Each call posts a new event object, so listeners see one event per call, even for
         * repeated calls.
         */
        public void notifyChanged() {
            cn.droidlover.xdroidmvp.event.RxBusImpl.get().post(new PatientRefreshEvent());
        }
    }
}
