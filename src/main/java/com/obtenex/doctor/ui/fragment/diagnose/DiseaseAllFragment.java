/*
 * Shows all diseases in an expandable list, with a second expandable list for search results, and
 * routes search input to a DiseaseAllPresenter. initData builds both adapters and the click and
 * text streams before calling the presenter's init and then loadData. Search taps, cancel taps and
 * edited text go to startSearch, cancelSearch and search. The selection is read from and written
 * to the all-diseases adapter. Swipe refresh only stops its spinner and does not reload.
 */
package com.obtenex.doctor.ui.fragment.diagnose;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.DiseaseInfo;
import com.obtenex.doctor.presenter.diagnose.DiseaseAllPresenter;
import com.obtenex.doctor.ui.adapter.diagnose.AllDiseaseAdapter;
import com.obtenex.doctor.ui.adapter.diagnose.SearchDiseaseAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DiseaseAllFragment extends XFragment implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Bundle key under which newInstance stores the selected DiseaseInfo list.
     */
    public static final String SELECT_INFOS_KEY = "select_infos";

    public AllDiseaseAdapter allDiseaseAdapter;
    public SearchDiseaseAdapter searchDiseaseAdapter;

    @BindView(R.id.listview)
    public ExpandableListView expandableListView;
    @BindView(R.id.swipelayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.sel_container)
    public LinearLayout selContainer;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.listview_search)
    public ExpandableListView searchListView;


    @Override
    public Object newP() {
        return newPresenter();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // initViews runs first, so the adapters and listeners exist before the presenter is
        // initialised and asked to load.
        initViews();
        ((DiseaseAllPresenter) getP()).init();
        ((DiseaseAllPresenter) getP()).loadData();
    }


    private void initViews() {
        allDiseaseAdapter = new AllDiseaseAdapter(getContext(), expandableListView);
        expandableListView.setAdapter(allDiseaseAdapter);
        searchDiseaseAdapter = new SearchDiseaseAdapter(getContext(), searchListView);
        searchListView.setAdapter(searchDiseaseAdapter);
        // 搜索默认展开。
        searchListView.expandGroup(0);
        searchListView.expandGroup(1);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(this);
        bindClicks();
    }


    private void bindClicks() {
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // quick double tap calls startSearch only once.
        RxView.clicks(tvSearch)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((DiseaseAllPresenter) getP()).startSearch();
                    }
                });
        RxView.clicks(tvCancel)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((DiseaseAllPresenter) getP()).cancelSearch();
                    }
                });
        // debounce emits the latest text only after it has stayed unchanged for one second. Typing
        // "ast" and then pausing gives one search call with "ast", not three. debounce delivers on
        // a background scheduler, so observeOn moves back to the main thread before search runs.
        // textChanges also emits the current text on subscription, so search is called once with
        // the initial text.
        RxTextView.textChanges(etSearch).debounce(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        ((DiseaseAllPresenter) getP()).search(charSequence);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_disease_all;
    }

    public DiseaseAllPresenter newPresenter() {
        return new DiseaseAllPresenter();
    }

    /**
     * Puts the list into the arguments under SELECT_INFOS_KEY; a null list is stored as null.
     */
    public static DiseaseAllFragment newInstance(ArrayList<DiseaseInfo> selectedInfos) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(SELECT_INFOS_KEY, selectedInfos);
        DiseaseAllFragment fragment = new DiseaseAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        // Posting setRefreshing(false) stops the spinner after the current refresh callback
        // returns; no data is reloaded.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * Delegates to allDiseaseAdapter, which is only set once initViews has run; calling this
     * earlier throws a NullPointerException.
     */
    public List<DiseaseInfo> getSelectedDiseases() {
        return allDiseaseAdapter.getSelectedDiseases();
    }


    public void setDiseases(List<DiseaseInfo> diseases) {
        allDiseaseAdapter.setSelectedDiseases(diseases);
    }

}
