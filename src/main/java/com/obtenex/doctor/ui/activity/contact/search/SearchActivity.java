/*
 * Entry search screen that swaps in the activity_search layout, which adds a top bar of category
 * links above the shared search field and list. Tapping patient, doctor or expert opens the
 * matching dedicated search screen. Tapping the search box hides the top bar, and the cancel link
 * shows it again through setUpRefreshLayout. Typed text goes to SearchPresenter.search and tapped
 * results go to its handleItemClick, so the presenter decides what a result opens.
 */
package com.obtenex.doctor.ui.activity.contact.search;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.contact.search.SearchPresenter;
import com.obtenex.doctor.ui.adapter.contact.search.SearchAdapter;
import com.obtenex.doctor.ui.adapter.contact.search.SearchItem;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 功能描述：搜索页面
 */
public class SearchActivity extends BaseSearchActivity {


    @BindView(R.id.tv_doctor)
    TextView tvDoctor;

    @BindView(R.id.tv_expert)
    TextView tvExpert;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.layout_top)
    LinearLayout layoutTop;

    @BindView(R.id.tv_patient)
    TextView tvPatient;

    @Override
    public Object f() {
        return newPresenter();
    }

    public SearchPresenter newPresenter() {
        return new SearchPresenter();
    }

    @Override
    public String getSearchTitle() {
        return getString(R.string.search);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Casts to SearchItem; any other item type throws a ClassCastException.
        SearchItem item = (SearchItem) adapter.getItem(position);
        ((SearchPresenter) getP()).handleItemClick(item);
    }

    @Override
    public int getPageLayoutId() {
        // Replaces the base activity_base_search layout. activity_search must still contain
        // et_search and tv_cancel, because the inherited binding requires them.
        return R.layout.activity_search;
    }

    @Override
    public void initData() {
        // super.initData sets the title, the editor listener, the cancel click and the debounced
        // text watch, so calling it first has those in place before the category links are wired.
        super.initData();
        tvSearch.setHint(R.string.search_all_hint);
        etSearch.setHint(R.string.search_all_hint);
        RxView.clicks(tvPatient).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                PatientSearchActivity.start(getActivity());
            }
        });
        RxView.clicks(tvDoctor).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Doctor and expert share one screen and are told apart by the type passed to
                // start: TYPE_DOCTOR (0) here and TYPE_EXPERT (1) below.
                DoctorSearchActivity.start(getActivity(), DoctorSearchActivity.TYPE_DOCTOR);
            }
        });

        RxView.clicks(tvExpert).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                DoctorSearchActivity.start(getActivity(), DoctorSearchActivity.TYPE_EXPERT);
            }
        });

        RxView.clicks(tvSearch).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // INVISIBLE keeps the bar's space in the layout, so the list below does not shift
                // up while the user is searching.
                layoutTop.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void setUpRefreshLayout() {
        // Called by the base class's throttled cancel click, and restores the top bar that a tap
        // on the search box hid.
        layoutTop.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSearchTextChanged(String s) {
        ((SearchPresenter) getP()).search(s);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new SearchAdapter(new ArrayList<>());
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public boolean canLoadMore() {
        return true;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    /**
     * 打开与该activity对应的视图
     *
     * @param activity
     */
    public static void start(final Context activity) {
        // The Context is cast to Activity, so only an Activity context can launch this screen.
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) activity)
                .to(SearchActivity.class)
                .launch();
    }

}
