/*
 * Lists cases through an AllCasePresenter. When created in search mode, it also shows a search bar
 * whose text drives a second list of matching cases. Each action goes to the presenter: refresh
 * and loadMore for the main list, search and loadMoreSearch for the result list, and selectCase
 * when an item is tapped. Entering or leaving search swaps the main content's visibility and
 * reports the new state to an optional SearchModeListener. A CaseUpdateEvent on the event bus
 * triggers a refresh of the main list.
 */
package com.obtenex.doctor.ui.fragment.fiveA;

import android.content.Context;
import android.os.Bundle;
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
import com.obtenex.doctor.R;
import com.obtenex.doctor.common.event.CaseUpdateEvent;
import com.obtenex.doctor.presenter.fiveA.AllCasePresenter;
import com.obtenex.doctor.net.bean.fiveA.FiveACaseItem;
import com.obtenex.doctor.ui.adapter.fiveA.CaseAdapter;
import com.obtenex.doctor.ui.widget.ItemDivider;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Case list with a second, separate list for search results. In search mode the search bar is
 * visible, and both lists send item clicks to onItemClick().
 */
public class AllCaseFragment extends XFragment implements TextView.OnEditorActionListener, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    /**
     * Argument key for the search-mode flag. newInstance writes it, and initData reads it with
     * false as the default when the key is absent.
     */
    public static final String SEARCH_KEY = "search";
    @BindView(R.id.swipelayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycleView_search)
    public RecyclerView recyclerViewSearch;
    @BindView(R.id.layout_content)
    public LinearLayout layoutContent;
    @BindView(R.id.layout_search_bar)
    LinearLayout layoutBar;
    @BindView(R.id.layout_search_bar_fake)
    LinearLayout layoutBarFake;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.recycleView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipelayout_search)
    public SwipeRefreshLayout swipeRefreshLayoutSearch;
    public CaseAdapter searchAdapter;

    /**
     * Read once from the arguments in initData. It only decides whether the search bars are shown;
     * the result list and its adapter are built either way.
     */
    private boolean searchMode;
    public CaseAdapter adapter;
    /**
     * Optional. notifySearchMode skips the callback while it is null.
     */
    private SearchModeListener searchModeListener;

    @Override
    public Object newP() {
        return createPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires arguments to be set, as newInstance does. A fragment built any other way has
        // null from getArguments() and fails here.
        searchMode = getArguments().getBoolean(SEARCH_KEY, false);
        // Listeners and both adapters are set up first. After that the presenter is initialised
        // and asked for a refresh.
        initListeners();
        ((AllCasePresenter) getP()).init();
        // The spinner is switched off before the first refresh request, so the first load starts
        // without the pull-to-refresh indicator showing.
        swipeRefreshLayout.setRefreshing(false);
        ((AllCasePresenter) getP()).refresh();
    }

    private void initListeners() {
        // The real and the placeholder search bars both follow searchMode. GONE removes them from
        // the layout, so an instance not in search mode shows only the list.
        layoutBarFake.setVisibility(searchMode ? View.VISIBLE : View.GONE);
        layoutBar.setVisibility(searchMode ? View.VISIBLE : View.GONE);

        RxView.clicks(tvSearch).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // INVISIBLE hides the main content but keeps its space in the layout. Focus moves
                // into the search field before the listener is told that search has started.
                layoutContent.setVisibility(View.INVISIBLE);
                etSearch.requestFocus();
                notifySearchMode(true);
                cn.a.a.e.a_2.e(getActivity());
            }
        });
        // Cancel reverses search: the content comes back, the results are emptied and the text is
        // cleared. Clearing the text emits a text change, so after the one-second debounce the
        // presenter gets a search with an empty string.
        RxView.clicks(tvCancel).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                layoutContent.setVisibility(View.VISIBLE);
                // The result list is emptied in place and the whole adapter is then notified,
                // since changing the data under the adapter does not redraw the list by itself.
                searchAdapter.getData().clear();
                searchAdapter.notifyDataSetChanged();
                etSearch.setText("");
                cn.a.a.e.a_2.f(getActivity());
                notifySearchMode(false);
            }
        });
        etSearch.setOnEditorActionListener(this);
        // debounce waits until the text has been unchanged for one second, so typing "abc" quickly
        // yields a single search for "abc". textChanges also emits the current text on subscribe,
        // so an empty-string search goes out one second after setup. observeOn moves delivery to
        // the main thread before the presenter is called.
        RxTextView.textChanges(etSearch).debounce(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        ((AllCasePresenter) getP()).search(charSequence.toString());
                    }
                });
        // bindToLifecycle ends this bus subscription with the fragment's lifecycle, so later
        // CaseUpdateEvents do not trigger a refresh.
        cn.droidlover.xdroidmvp.event.RxBusImpl.get().toFlowable(CaseUpdateEvent.class).compose(bindToLifecycle())
                .subscribe(new Consumer<CaseUpdateEvent>() {
                    @Override
                    public void accept(CaseUpdateEvent caseUpdateEvent) throws Exception {
                        ((AllCasePresenter) getP()).refresh();
                    }
                });
        initRecyclerViews();
    }

    private void notifySearchMode(boolean _start) {
        if (searchModeListener != null)
            searchModeListener.onSearchModeChanged(_start);
    }

    /**
     * Both lists get a vertical layout manager, a 1 dp divider in the background colour and this
     * fragment as the click listener. The main list pages and refreshes through loadMoreListener
     * and refreshListener, and the result list uses the search variants.
     */
    private void initRecyclerViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ItemDivider(getActivity(), LinearLayoutManager.VERTICAL, cn.droidlover.xdroidmvp.kit.Kits.Dimens.dpToPxInt(getActivity(), 1.0F),
                android.support.v4.content.ContextCompat.getColor(context, R.color.bgcolor)));
        adapter = new CaseAdapter(new ArrayList<FiveACaseItem>());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(loadMoreListener, recyclerView);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewSearch.setLayoutManager(layoutManager2);
        recyclerViewSearch.addItemDecoration(new ItemDivider(getActivity(), LinearLayoutManager.VERTICAL, cn.droidlover.xdroidmvp.kit.Kits.Dimens.dpToPxInt(getActivity(), 1.0F),
                android.support.v4.content.ContextCompat.getColor(context, R.color.bgcolor)));
        searchAdapter = new CaseAdapter(new ArrayList<FiveACaseItem>());
        searchAdapter.setOnItemClickListener(this);
        recyclerViewSearch.setAdapter(searchAdapter);
        searchAdapter.setOnLoadMoreListener(searchLoadMoreListener, recyclerViewSearch);
        swipeRefreshLayoutSearch.setOnRefreshListener(searchRefreshListener);
        swipeRefreshLayoutSearch.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
    }

    /**
     * Asks the presenter for the next page of the main list when the adapter reports it has
     * reached the end.
     */
    com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            ((AllCasePresenter) getP()).loadMore();
        }
    };
    /**
     * Paging the result list re-reads the field text at scroll time, so the query in the box at
     * that moment is the one extended.
     */
    com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener searchLoadMoreListener = new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            ((AllCasePresenter) getP()).loadMoreSearch(etSearch.getText().toString());
        }
    };
    /**
     * The refresh call is posted to the layout's message queue, so it runs after the current
     * refresh callback has returned.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    ((AllCasePresenter) getP()).refresh();
                }
            });
        }
    };
    /**
     * Pulling the result list re-runs the search with whatever text is in the field at that
     * moment.
     */
    private SwipeRefreshLayout.OnRefreshListener searchRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    ((AllCasePresenter) getP()).search(etSearch.getText().toString());
                }
            });
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_list;
    }

    public AllCasePresenter createPresenter() {
        return new AllCasePresenter();
    }

    /**
     * The only path shown that sets the arguments initData reads.
     */
    public static AllCaseFragment newInstance(boolean searchMode) {
        Bundle args = new Bundle();
        args.putBoolean(SEARCH_KEY, searchMode);
        AllCaseFragment fragment = new AllCaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setSearchModeListener(SearchModeListener searchModeListener) {
        this.searchModeListener = searchModeListener;
    }

    /**
     * Shared by both adapters, so position is looked up in whichever adapter sent the click. The
     * item goes to the presenter, and search is then closed through the cancel button.
     */
    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        ((AllCasePresenter) getP()).selectCase((FiveACaseItem) adapter.getData().get(position));
        // This runs the cancel handler even outside search mode, where it re-shows the content and
        // reports false. Because of the one-second throttle, it is dropped if cancel was clicked
        // within the last second.
        tvCancel.performClick();
    }

    public interface SearchModeListener {
        void onSearchModeChanged(boolean start);
    }

    /**
     * For IME_ACTION_SEARCH, this makes the same call the cancel handler makes when leaving
     * search. Returning true for every action marks each one as handled, so the editor performs no
     * default action.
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
