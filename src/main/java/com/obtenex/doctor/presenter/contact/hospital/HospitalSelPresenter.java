/*
 * Lists hospitals for a picker fragment and searches them by name. init reads the type from the
 * arguments and shows the refresh spinner. loadData fills the main list and search fills a
 * separate search list, both through getHospitals(type, keyword), where loadData passes null as
 * the keyword. toHospInfos maps every result to HospInfo. searchSeq tags each search so that only
 * the newest one may update the view.
 */
package com.obtenex.doctor.presenter.contact.hospital;

import com.obtenex.doctor.db.entity.contact.HospInfo;
import com.obtenex.doctor.net.api.HospitalApi;
import com.obtenex.doctor.net.bean.hospital.PlatformHospitalInfo;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.fragment.contact.hospital.HospitalSelectFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import cn.droidlover.xdroidmvp.net.NetError;

/**
 * 联盟医院列表与按名称搜索；type 1（会诊）只列开通会诊的医院
 */
public class HospitalSelPresenter extends BasePresenter<HospitalSelectFragment> {
    private int type;
    /**
     * Raised by every search call, including an empty one; callbacks compare their captured value
     * with it to drop stale replies.
     */
    private int searchSeq;

    public void init() {
        type = getV().getArguments().getInt(HospitalSelectFragment.ARG_TYPE);
        getV().swipeRefreshLayout.setRefreshing(true);
    }

    public void loadData() {
        request(HospitalApi.getHospitals(type, null), new Consumer<List<PlatformHospitalInfo>>() {
            @Override
            public void accept(List<PlatformHospitalInfo> list) throws Exception {
                getV().swipeRefreshLayout.setRefreshing(false);
                getV().hospitalAdapter.setNewData(toHospInfos(list));
            }
        }, new Consumer<NetError>() {
            @Override
            public void accept(NetError error) throws Exception {
                getV().swipeRefreshLayout.setRefreshing(false);
                toast(error.getMessage());
            }
        });
    }

    public void search(CharSequence keyword) {
        final String text = keyword.toString().trim();
        final int seq = ++searchSeq;
        // A blank keyword clears the search list without a request; because seq was already
        // raised, any reply to an older search is ignored afterwards.
        if (text.isEmpty()) {
            getV().swipeRefreshLayoutSearch.setRefreshing(false);
            getV().searchAdapter.setNewData(new ArrayList<HospInfo>());
            return;
        }
        request(HospitalApi.getHospitals(type, text), new Consumer<List<PlatformHospitalInfo>>() {
            @Override
            public void accept(List<PlatformHospitalInfo> list) throws Exception {
                // Example: typing "a" then "ab" gives seq 1 and 2; if the reply for "a" arrives
                // last, 1 differs from searchSeq 2 and is dropped, so the list keeps the "ab"
                // results.
                if (seq != searchSeq) {
                    return;
                }
                getV().swipeRefreshLayoutSearch.setRefreshing(false);
                getV().searchAdapter.setNewData(toHospInfos(list));
            }
        }, new Consumer<NetError>() {
            @Override
            public void accept(NetError error) throws Exception {
                if (seq != searchSeq) {
                    return;
                }
                getV().swipeRefreshLayoutSearch.setRefreshing(false);
                toast(error.getMessage());
            }
        });
    }

    private static List<HospInfo> toHospInfos(List<PlatformHospitalInfo> list) {
        List<HospInfo> result = new ArrayList<>();
        for (PlatformHospitalInfo info : list) {
            // The hospital id is widened to long, and the third HospInfo argument is passed as
            // null.
            result.add(new HospInfo((long) info.getHOSID(), info.getHOSNAME(), null, info.getLEVEL(), info.getUNLEVEL(),
                    info.getWTING(), info.getHOSLOGO(), info.getREFERRAL(), info.getCONSULTATION()));
        }
        return result;
    }
}
