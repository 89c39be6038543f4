/*
 * Builds a two-level department picker for one hospital. init reads the hospital id from the
 * fragment arguments. loadData fetches the flat department list and groups it by parent department
 * into groups. It then fills the left adapter with the group names and the right adapter with the
 * first group's departments. getSubDeptList serves the right-hand list for whichever group
 * position the fragment selects, reading the same map.
 */
package com.obtenex.doctor.presenter.contact.hospital;

import com.obtenex.doctor.net.api.HospitalApi;
import com.obtenex.doctor.net.bean.hospital.DeptData;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.fragment.contact.hospital.DeptSelectFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.droidlover.xdroidmvp.net.NetError;

/**
 * 医院科室：按一级科室分组，左边一级、右边所选一级下的科室
 */
public class DeptSelPresenter extends BasePresenter<DeptSelectFragment> {
    private int hospitalId;
    /**
     * LinkedHashMap keeps groups in the order their first department arrives, so positions in the
     * left list match key order here.
     */
    private final Map<String, List<DeptData.DeptInfo>> groups = new LinkedHashMap<>();

    public void init() {
        hospitalId = getV().getArguments().getInt(DeptSelectFragment.ARG_ID);
    }

    public void loadData() {
        request(HospitalApi.getDepts(hospitalId), new Consumer<List<DeptData.DeptInfo>>() {
            @Override
            public void accept(List<DeptData.DeptInfo> list) throws Exception {
                getV().swipeRefreshLayout.setRefreshing(false);
                groups.clear();
                for (DeptData.DeptInfo info : list) {
                    // A department with no parent forms its own group under its own name, e.g.
                    // empty PDEPT and DEPT "X" goes into group "X".
                    String parent = info.getPDEPT() == null || info.getPDEPT().isEmpty() ? info.getDEPT() : info.getPDEPT();
                    if (!groups.containsKey(parent)) {
                        groups.put(parent, new ArrayList<DeptData.DeptInfo>());
                    }
                    groups.get(parent).add(info);
                }
                getV().deptAdapter.setNewData(new ArrayList<>(groups.keySet()));
                getV().deptAdapter.refreshNotifyItemChanged(0);
                getV().subDeptAdapter.setNewData(getSubDeptList(0));
            }
        }, new Consumer<NetError>() {
            @Override
            public void accept(NetError error) throws Exception {
                getV().swipeRefreshLayout.setRefreshing(false);
                toast(error.getMessage());
            }
        });
    }

    public List<DeptData.DeptInfo> getSubDeptList(int position) {
        List<String> names = new ArrayList<>(groups.keySet());
        // Returns a copy, so the adapter never shares the map's list; a position past the end, as
        // after an empty load, gives an empty list.
        return position < names.size() ? new ArrayList<>(groups.get(names.get(position))) : new ArrayList<DeptData.DeptInfo>();
    }
}
