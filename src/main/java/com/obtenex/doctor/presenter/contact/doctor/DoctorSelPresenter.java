/*
 * Loads the doctors of one hospital, optionally narrowed to a department, into the fragment's
 * list. init reads both ids from the arguments and must run before loadData. Each raw JSON object
 * is converted field by field into a DoctorInfo, with absent or JSON-null fields becoming null or
 * 0. The refresh spinner is stopped on both success and failure.
 */
package com.obtenex.doctor.presenter.contact.doctor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obtenex.doctor.db.entity.contact.DoctorInfo;
import com.obtenex.doctor.net.api.HospitalApi;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.fragment.contact.doctor.DoctorSingleSelFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import cn.droidlover.xdroidmvp.net.NetError;

/**
 * 某医院（可限定科室）的医生列表
 */
public class DoctorSelPresenter extends BasePresenter<DoctorSingleSelFragment> {
    private int hospitalId;
    private int deptId;

    public void init() {
        // Bundle.getInt yields 0 for an absent key, so a missing department id is sent as 0.
        hospitalId = getV().getArguments().getInt(DoctorSingleSelFragment.ARG_HOS_ID);
        deptId = getV().getArguments().getInt(DoctorSingleSelFragment.ARG_DEPT_ID);
    }

    public void loadData() {
        // Turned on before the request; both callbacks turn it off again.
        getV().swipeRefreshLayout.setRefreshing(true);
        request(HospitalApi.getDoctors(hospitalId, deptId), new Consumer<List<JsonObject>>() {
            @Override
            public void accept(List<JsonObject> list) throws Exception {
                getV().swipeRefreshLayout.setRefreshing(false);
                List<DoctorInfo> doctors = new ArrayList<>();
                for (JsonObject doc : list) {
                    doctors.add(toDoctorInfo(doc));
                }
                getV().adapter.setNewData(doctors);
            }
        }, new Consumer<NetError>() {
            @Override
            public void accept(NetError error) throws Exception {
                getV().swipeRefreshLayout.setRefreshing(false);
                toast(error.getMessage());
            }
        });
    }

    private static DoctorInfo toDoctorInfo(JsonObject doc) {
        // USERID is read without the null check the helpers use, so each object must contain it;
        // the third constructor argument is always null.
        DoctorInfo info = new DoctorInfo(doc.get("USERID").getAsLong(), text(doc, "USERNAME"), null,
                text(doc, "HEADPORTRAIT"), text(doc, "MOBILE"), number(doc, "SEX"), longValue(doc, "BIRTHDAY"),
                number(doc, "HOSPITALID"), number(doc, "DEPTID"), number(doc, "JOBTITLE"), number(doc, "JOBTEACH"),
                number(doc, "DOCTORTYPE"), text(doc, "PROFICIENT"), text(doc, "DEPTNAME"), longValue(doc, "CREATETIME"),
                number(doc, "REFERRAL"), number(doc, "CONSULTATION"));
        info.setStatus(number(doc, "STATUS"));
        return info;
    }

    private static String text(JsonObject doc, String name) {
        JsonElement value = doc.get(name);
        // Absent or JSON null gives null; any other element is read with getAsString.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int number(JsonObject doc, String name) {
        // The long is cast to int, so values outside the int range wrap.
        return (int) longValue(doc, name);
    }

    private static long longValue(JsonObject doc, String name) {
        JsonElement value = doc.get(name);
        // Absent or JSON null gives 0; Gson's getAsLong throws on values it cannot read as a
        // number.
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }
}
