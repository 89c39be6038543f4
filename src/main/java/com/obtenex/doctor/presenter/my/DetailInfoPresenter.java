/*
 * Loads the doctor's profile and the hospital list for the profile page, and sends field changes
 * to the server. Every change goes through one update path that replaces the cached user with the
 * server's reply, refreshes the page and posts an InfoRefreshEvent. changeHospital depends on the
 * hospital list loaded by loadData.
 */
package com.obtenex.doctor.presenter.my;

import cn.droidlover.xdroidmvp.event.RxBusImpl;

import com.obtenex.doctor.event.my.InfoRefreshEvent;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.HospitalApi;
import com.obtenex.doctor.net.api.AccountApi;
import com.obtenex.doctor.net.api.MyApi;
import com.obtenex.doctor.net.bean.hospital.PlatformHospitalInfo;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.my.DetailInfoActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人资料：加载资料，修改性别、医院、职称、教学职称
 */
public class DetailInfoPresenter extends BasePresenter<DetailInfoActivity> {
    /**
     * Hospitals for the picker. The list is empty until the hospital request returns and is
     * replaced when it does.
     */
    private List<PlatformHospitalInfo> hospitals = new ArrayList<>();

    public void loadData() {
        // The cached user is shown at once, so the page has content while the fresh copy loads.
        if (UserManager.getInstance().getUserInfo() != null) {
            getV().refreshUserInfo();
        }
        request(AccountApi.getDoctor(UserManager.getInstance().getUserId()), new Consumer<DoctorSelfBean.USERINFOBean>() {
            @Override
            public void accept(DoctorSelfBean.USERINFOBean info) throws Exception {
                UserManager.getInstance().setUser(info);
                getV().refreshUserInfo();
            }
        });
        request(HospitalApi.getHospitals(0, null), new Consumer<List<PlatformHospitalInfo>>() {
            @Override
            public void accept(List<PlatformHospitalInfo> list) throws Exception {
                hospitals = list;
            }
        });
    }

    /** index 为性别选择的下标：0 男，1 女 */
    public void changeSex(int index) {
        // The stored sex value is the index plus one: picking index 0 sends 1, and index 1 sends
        // 2.
        update("SEX", index + 1);
    }

    public void changeDocTitle(int index) {
        // Title indices are sent unchanged as the stored value.
        update("JOBTITLE", index);
    }

    public void changeTechTitle(int index) {
        update("JOBTEACH", index);
    }

    public void changeHospital(int index) {
        // An out-of-range index does nothing. This includes any index chosen before the hospital
        // list has arrived.
        if (index < 0 || index >= hospitals.size()) {
            return;
        }
        Map<String, Object> fields = new HashMap<>();
        // The hospital id and name go in one request, so they change together.
        fields.put("HOSPITALID", hospitals.get(index).getHOSID());
        fields.put("HOSPITANAME", hospitals.get(index).getHOSNAME());
        update(fields);
    }

    private void update(String field, Object value) {
        Map<String, Object> fields = new HashMap<>();
        fields.put(field, value);
        update(fields);
    }

    private void update(Map<String, Object> fields) {
        request(MyApi.updateDoctorInfo(UserManager.getInstance().getUserId(), fields), new Consumer<DoctorSelfBean.USERINFOBean>() {
            @Override
            public void accept(DoctorSelfBean.USERINFOBean info) throws Exception {
                UserManager.getInstance().setUser(info);
                getV().refreshUserInfo();
                RxBusImpl.get().post(new InfoRefreshEvent());
            }
        });
    }
}
