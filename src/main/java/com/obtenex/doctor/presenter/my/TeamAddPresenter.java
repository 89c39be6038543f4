/*
 * Lists doctors from the current user's hospital and department who can still join the team, and
 * adds the one that is picked. loadDoctors filters the department list into the doctors field. It
 * leaves out the user and every id already in the TeamInfo from the intent. selectDoctor reads
 * that same list by position, so positions match the adapter's rows. After a successful add, a
 * TeamChangeEvent is posted and the screen closes.
 */
package com.obtenex.doctor.presenter.my;

import cn.droidlover.xdroidmvp.event.RxBusImpl;

import com.obtenex.doctor.R;
import com.obtenex.doctor.common.event.TeamChangeEvent;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.MyApi;
import com.obtenex.doctor.net.bean.consult.TeamInfo;
import com.obtenex.doctor.net.bean.consult.TeamMember;
import com.obtenex.doctor.net.bean.hospital.PlatformDoctorInfo;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.my.TeamAddActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加团队成员：列出本科室尚未入队的医生，选中即加入
 */
public class TeamAddPresenter extends BasePresenter<TeamAddActivity> {
    /**
     * Holds the filtered doctors that selectDoctor indexes, so loadDoctors must finish before any
     * selection.
     */
    private final List<PlatformDoctorInfo> doctors = new ArrayList<>();

    public void loadDoctors() {
        final DoctorSelfBean.USERINFOBean user = UserManager.getInstance().getUserInfo();
        // The extra may be missing. With a null info, only the current user is left out.
        final TeamInfo info = (TeamInfo) getV().getIntent().getSerializableExtra(TeamAddActivity.EXTRA_INFO);
        request(MyApi.getDeptDoctors(user.getHOSPITALID(), user.getDEPTID()), new Consumer<List<PlatformDoctorInfo>>() {
            @Override
            public void accept(List<PlatformDoctorInfo> list) throws Exception {
                // The list is cleared first, so a repeated load replaces the previous result
                // instead of adding to it.
                doctors.clear();
                for (PlatformDoctorInfo doctor : list) {
                    if (doctor.getUSERID() != user.getUSERID()
                            && (info == null || !info.getMemberIds().contains(doctor.getUSERID()))) {
                        doctors.add(doctor);
                    }
                }
                // The adapter gets a copy, so clearing doctors in release does not empty the list
                // on screen.
                getV().adapter.setNewData(new ArrayList<>(doctors));
            }
        });
    }

    public void selectDoctor(int position) {
        // position is an index into the filtered list, which the adapter shows in the same order.
        PlatformDoctorInfo doctor = doctors.get(position);
        TeamMember member = new TeamMember();
        member.setDoctorId(doctor.getUSERID());
        member.setDoctorType(1);
        member.setSex(doctor.getSEX());
        member.setUserName(doctor.getUSERNAME());
        member.setHeadPortrait(doctor.getHEADPORTRAIT());
        // The hospital name comes from the current user, because the candidates are from that
        // user's hospital.
        member.setHospital(UserManager.getInstance().getUserInfo().getHOSPITANAME());
        member.setJobTitle(doctor.getJOBTITLE());
        member.setDept(doctor.getDEPTNAME());
        member.setProficient(doctor.getPROFICIENT());
        request(MyApi.addTeamMember(UserManager.getInstance().getUserId(), member), new Consumer<TeamMember>() {
            @Override
            public void accept(TeamMember added) throws Exception {
                // The event is posted before the screen finishes.
                RxBusImpl.get().post(new TeamChangeEvent());
                toast(getV().getString(R.string.my_member_added));
                getV().finish();
            }
        });
    }

    public void release() {
        doctors.clear();
    }
}
