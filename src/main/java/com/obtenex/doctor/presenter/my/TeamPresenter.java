/*
 * Shows the team led by the current doctor and handles adding, deleting and opening members.
 * loadTeam fetches the members and replaces the adapter data. addMember collects the current
 * member ids into a TeamInfo and opens the add screen, which uses those ids to leave existing
 * members out. deleteMember removes one row locally after the server confirms.
 */
package com.obtenex.doctor.presenter.my;

import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.MyApi;
import com.obtenex.doctor.net.bean.consult.TeamInfo;
import com.obtenex.doctor.net.bean.consult.TeamMember;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.contact.doctor.DoctorHomeActivity;
import com.obtenex.doctor.ui.activity.my.TeamActivity;
import com.obtenex.doctor.ui.activity.my.TeamAddActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 我的团队（队长）：列出成员，添加、删除成员，查看成员主页
 */
public class TeamPresenter extends BasePresenter<TeamActivity> {

    public void loadTeam() {
        request(MyApi.getTeam(UserManager.getInstance().getUserId()), new Consumer<List<TeamMember>>() {
            @Override
            public void accept(List<TeamMember> members) throws Exception {
                // Any open swipe rows are closed before the data is replaced.
                getV().adapter.mItemManager.closeAllItems();
                getV().adapter.setNewData(members);
            }
        });
    }

    /**
     * Refreshing is a full reload through loadTeam.
     */
    public void refreshTeam() {
        loadTeam();
    }

    public void addMember() {
        TeamInfo info = new TeamInfo();
        for (TeamMember member : getV().adapter.getData()) {
            // These ids let the add screen skip doctors who are already members.
            info.getMemberIds().add(member.getDoctorId());
        }
        TeamAddActivity.start(getV(), info);
    }

    public void deleteMember(int position) {
        final TeamMember member = getV().adapter.getData().get(position);
        request(MyApi.deleteTeamMember(UserManager.getInstance().getUserId(), member.getDoctorId()), new Consumer<Integer>() {
            @Override
            public void accept(Integer count) throws Exception {
                getV().adapter.mItemManager.closeAllItems();
                // The member is found again by object instead of by the old position, because rows
                // may have moved while the request was running.
                getV().adapter.remove(getV().adapter.getData().indexOf(member));
                toast(getV().getString(R.string.my_member_deleted));
            }
        });
    }

    public void openMember(TeamMember member) {
        DoctorHomeActivity.start(getV(), member.getDoctorId(), DoctorHomeActivity.TYPE_DEFAULT);
    }
}
