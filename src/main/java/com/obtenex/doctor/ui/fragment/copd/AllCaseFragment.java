/*
 * Shows a case list with pull-to-refresh and paging, plus an optional search panel with its own
 * paged and refreshable result list. The search flag from the arguments decides whether the search
 * bars appear, and initData then builds the views and asks CasePresenter to init and refresh. Text
 * typed in the search box is debounced and sent to the presenter, and a CaseUpdateEvent on the
 * event bus triggers a refresh while the fragment's lifecycle allows it. Tapping a case in either
 * list hands it to the presenter and closes search by clicking cancel, which also tells any
 * SearchStateListener that search ended.
 */
package com.obtenex.doctor.ui.fragment.copd;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.event.copd.CaseUpdateEvent;
import com.obtenex.doctor.net.bean.copd.FiveACaseItem;
import com.obtenex.doctor.presenter.copd.CasePresenter;
import com.obtenex.doctor.ui.adapter.copd.CaseAdapter;
import com.obtenex.doctor.ui.widget.ItemDivider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Case list with a search mode; tapping a case hands it to the presenter and leaves search.
 */
public class AllCaseFragment extends XFragment implements TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Argument key for showing the search bars; initData defaults it to false when the key is
     * absent.
     */
    public static final String KEY_SEARCH = "search";

    @BindView(R.id.layout_search_bar_fake)
    LinearLayout layoutBarFake;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycleView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipelayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.layout_content)
    public LinearLayout layoutContent;

    /**
     * Toggled together with layoutBarFake in setupSearchBar.
     */
    @BindView(R.id.layout_search_bar)
    LinearLayout layoutBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycleView_search)
    public RecyclerView recyclerViewSearch;
    @BindView(R.id.swipelayout_search)
    public SwipeRefreshLayout swipeRefreshLayoutSearch;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;

    /**
     * adapter holds the full case list and searchAdapter the search results; each has its own
     * load-more and refresh listener.
     */
    public CaseAdapter adapter, searchAdapter;
    private boolean searchMode;
    /**
     * Set only through setCallback. onAttach(Context) does not take it from the host, so it may stay
     * null; notifySearchState allows for that.
     */
    private SearchStateListener callback;
    @Override
    public Object newP() {
        return newPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The views, adapters and event subscription are set up in setupSearchBar before the
     * presenter's init and first refresh run.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        searchMode = bundle.getBoolean(KEY_SEARCH, false);
        setupSearchBar();
        ((CasePresenter) getP()).init();
        // The first load is requested with the pull-to-refresh spinner turned off.
        swipeRefreshLayout.setRefreshing(false);
        ((CasePresenter) getP()).refresh();

    }

    private void setupSearchBar() {
        layoutBarFake.setVisibility(searchMode ? View.VISIBLE : View.GONE);
        layoutBar.setVisibility(searchMode ? View.VISIBLE : View.GONE);
        // Opening search hides the main list, focuses the text box and reports true to the
        // listener; clicks less than one second apart are dropped.
        RxView.clicks(tvSearch)
                .throttleFirst((long) 1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        layoutContent.setVisibility(View.INVISIBLE);
                        etSearch.requestFocus();
                        notifySearchState(true);
                        cn.a.a.e.a_2.e(getActivity());

                    }
                });

        RxView.clicks(tvCancel)
                .throttleFirst((long) 1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        layoutContent.setVisibility(View.VISIBLE);
                        // This clearing also runs after a case tap, because onItemClick(...) calls
                        // performClick on tvCancel.
                        searchAdapter.getData().clear();
                        searchAdapter.notifyDataSetChanged();
                        etSearch.setText("");
                        cn.a.a.e.a_2.f(getActivity());
                        // Reports false last, after the panel has been reset.
                        notifySearchState(false);
                    }
                });

        etSearch.setOnEditorActionListener(this);
        // Sends the whole box text to the presenter one second after typing stops; an empty box,
        // including the one left by cancel, is sent as an empty string.
        RxTextView.textChanges(etSearch)
                .debounce((long) 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence s) throws Exception {
                        ((CasePresenter) getP()).search(s.toString());

                    }
                });
        // bindToLifecycle ends this subscription with the fragment's lifecycle, so events after
        // that no longer trigger a refresh.
        cn.droidlover.xdroidmvp.event.RxBusImpl.get().toFlowable(CaseUpdateEvent.class).compose(bindToLifecycle()).subscribe(new Consumer<CaseUpdateEvent>() {
            @Override
            public void accept(CaseUpdateEvent event) throws Exception {
                ((CasePresenter) getP()).refresh();
            }
        });
        setupRecyclerViews();

    }

    /**
     * Informs a listener only if one was set through setCallback; b is true when search opens and
     * false on cancel.
     */
    private void notifySearchState(boolean b) {
        if (callback != null){
            callback.onSearchStateChanged(b);
        }
    }

    /**
     * Each list gets a vertical layout manager, a 10 dp divider in the bgcolor colour, a
     * CaseAdapter over an empty list, this fragment as click handler, and its own load-more and
     * refresh listeners.
     */
    private void setupRecyclerViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The divider height is converted from 10 dp to pixels, for example 30 px at a density of
        // 3.
        recyclerView.addItemDecoration(new ItemDivider(getActivity(), LinearLayoutManager.VERTICAL
                , cn.droidlover.xdroidmvp.kit.Kits.Dimens.dpToPxInt(getActivity(), 10.0F), ContextCompat.getColor(context, R.color.bgcolor)));
        List<FiveACaseItem> data = new ArrayList<>();

        adapter = new CaseAdapter(data);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(loadMoreListener, recyclerView);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewSearch.setLayoutManager(layoutManager2);
        recyclerViewSearch.addItemDecoration(new ItemDivider(getActivity(), LinearLayoutManager.VERTICAL
                , cn.droidlover.xdroidmvp.kit.Kits.Dimens.dpToPxInt(getActivity(), 10.0F), ContextCompat.getColor(context, R.color.bgcolor)));
        List<FiveACaseItem> data2 = new ArrayList<>();

        searchAdapter = new CaseAdapter(data2);
        searchAdapter.setOnItemClickListener(this);
        recyclerViewSearch.setAdapter(searchAdapter);
        searchAdapter.setOnLoadMoreListener(searchListener, recyclerViewSearch);
        swipeRefreshLayoutSearch.setOnRefreshListener(searchRefreshListener);
        swipeRefreshLayoutSearch.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
    }

    /**
     * loadMore takes no arguments, so the paging position for the main list has to be tracked by
     * the presenter.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            ((CasePresenter) getP()).loadMore();
        }
    };

    /**
     * Paging in the search list reads the box text at request time, so a page requested after the
     * text changes uses the new text.
     */
    BaseQuickAdapter.RequestLoadMoreListener searchListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            ((CasePresenter) getP()).loadMoreSearch(etSearch.getText().toString());
        }
    };

    /**
     * Main refresh is posted so the presenter call runs after this callback returns.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    ((CasePresenter) getP()).refresh();
                }
            });
        }
    };
    /**
     * Search refresh runs the search again for the current box text, posted to the main list's
     * layout queue.
     */
    private SwipeRefreshLayout.OnRefreshListener searchRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    ((CasePresenter) getP()).search(etSearch.getText().toString());
                }
            });
        }
    };

    /**
     * Every id bound by the ViewBinding class must be in this layout, since all lookups are
     * required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_list;
    }


    public CasePresenter newPresenter() {
        return new CasePresenter();
    }

    /**
     * Only the search flag goes into the arguments; a listener is attached later with setCallback.
     */
    public static AllCaseFragment newInstance(boolean search) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_SEARCH, search);
        AllCaseFragment fragment = new AllCaseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Can be called at any time; onDetach does not clear the listener, so it stays set across
     * detach and attach.
     */
    public void setCallback(SearchStateListener callback) {
        this.callback = callback;
    }

    /**
     * Receives true when search opens and false when it is cancelled or closed by a tap on a case.
     */
    public interface SearchStateListener{
        void onSearchStateChanged(boolean searchMode);
    }

    /**
     * The adapter parameter is the one tapped, so position indexes its data; for example, position
     * 0 in the search list is its first match. performClick then runs the cancel steps and returns
     * to the main list.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ((CasePresenter) getP()).selectCase((FiveACaseItem) adapter.getData().get(position));
        tvCancel.performClick();
    }


    /**
     * Every editor action is consumed by returning true; only the search action triggers the extra
     * call.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                cn.a.a.e.a_2.f(getActivity());
                break;
        }
        return true;
    }
}
