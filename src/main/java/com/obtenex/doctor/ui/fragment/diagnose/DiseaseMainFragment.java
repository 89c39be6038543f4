/*
 * Shows diseases in an expandable list whose adapter tracks a selection, with a footer button that
 * reports that selection to the host. onAttach keeps the host context as an
 * OnDiseaseSelectedListener when it implements that interface, and onDetach drops it. initData
 * sets up the footer, adapter and refresh spinner before calling the presenter's init and
 * loadData. Swipe refresh only stops the spinner. setDiseases and getSelectedDiseases pass the
 * selection to and from the adapter.
 */
package com.obtenex.doctor.ui.fragment.diagnose;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.DiseaseInfo;
import com.obtenex.doctor.presenter.diagnose.DiseaseMainPresenter;
import com.obtenex.doctor.ui.adapter.diagnose.DiseaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class DiseaseMainFragment extends XFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    public static final String SELECT_INFOS_KEY = "select_infos";

    public DiseaseAdapter adapter;

    @BindView(R.id.listview)
    public ExpandableListView expandableListView;
    @BindView(R.id.swipelayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    private View footerView;
    private OnDiseaseSelectedListener listener;

    @Override
    public Object newP() {
        return newPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // listener stays null when the host context does not implement OnDiseaseSelectedListener.
        if (context instanceof OnDiseaseSelectedListener)
            listener = (OnDiseaseSelectedListener) context;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the context it was detached from.
        listener = null;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
        ((DiseaseMainPresenter) getP()).init();
        ((DiseaseMainPresenter) getP()).loadData();
    }

    private void initViews() {
        footerView = View.inflate(getContext(), R.layout.item_diagnosis_footer, null);
        // The footer is added before setAdapter, which older platform versions require for list
        // footers.
        expandableListView.addFooterView(footerView);
        // Taps on the footer's load_more view are handled by this fragment's onClick.
        footerView.findViewById(R.id.load_more).setOnClickListener(DiseaseMainFragment.this);
        adapter = new DiseaseAdapter(getContext(), expandableListView);
        expandableListView.setAdapter(adapter);
        // Groups 0 and 1 are expanded right after the adapter is set, so both start open.
        expandableListView.expandGroup(0);
        expandableListView.expandGroup(1);
        swipeRefreshLayout.setOnRefreshListener(DiseaseMainFragment.this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_expanse_list;
    }

    public DiseaseMainPresenter newPresenter() {
        return new DiseaseMainPresenter();
    }


    /**
     * Stores the selection list in the arguments under SELECT_INFOS_KEY; a null list is stored as
     * null.
     */
    public static DiseaseMainFragment newInstance(ArrayList<DiseaseInfo> selectedInfos) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(SELECT_INFOS_KEY, selectedInfos);
        DiseaseMainFragment fragment = new DiseaseMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.load_more:
                // Requires listener from onAttach. With a host that does not implement the
                // interface, listener is null and this call throws a NullPointerException.
                listener.onDiseasesSelected(adapter.getSelectedDiseases());
                break;
            default:
                break;
        }
    }


    public void setDiseases(List<DiseaseInfo> diseases) {
        adapter.setSelectedDiseases(diseases);
    }

    public List<DiseaseInfo> getSelectedDiseases() {
        return adapter.getSelectedDiseases();
    }

    /**
     * Implemented by the hosting context to receive the adapter's current selection when load_more
     * is tapped.
     */
    public interface OnDiseaseSelectedListener {
        void onDiseasesSelected(List<DiseaseInfo> diseaseList);
    }

}
