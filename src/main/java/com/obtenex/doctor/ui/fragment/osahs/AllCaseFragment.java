/*
 * Case list screen with an optional search panel, both driven by AllCasePresenter through getP().
 * initData reads the search flag and sets up the search bar, the event subscription and two lists,
 * each with its own CaseAdapter, swipe refresh and load-more. It then calls the presenter's init
 * and refreshCases. Tapping the search text hides the main content and reports search mode; typing
 * runs a debounced search, and cancel clears results and text and restores the content. Choosing a
 * case in either list hands it to selectCase and then leaves search through the cancel button.
 */
package com.obtenex.doctor.ui.fragment.osahs;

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

import cn.droidlover.xdroidmvp.event.RxBusImpl;
import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.event.osahs.CaseRefreshEvent;
import com.obtenex.doctor.net.bean.osahs.FiveACaseItem;
import com.obtenex.doctor.presenter.osahs.AllCasePresenter;
import com.obtenex.doctor.ui.adapter.osahs.CaseAdapter;
import com.obtenex.doctor.ui.widget.ItemDivider;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The fragment itself handles the search field's keyboard action and the item clicks of both
 * lists.
 */
public class AllCaseFragment extends XFragment
        implements TextView.OnEditorActionListener, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.layout_search_bar_fake)
    LinearLayout layoutBarFake;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.recycleView)
    public RecyclerView recyclerView;
    /**
     * Null until initRecyclerViews runs inside initData; searchAdapter below follows the same
     * rule.
     */
    public CaseAdapter adapter;
    @BindView(R.id.swipelayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.layout_content)
    public LinearLayout layoutContent;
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
    public CaseAdapter searchAdapter;
    /**
     * Argument key for the flag that newInstance writes and initData reads, where a missing value
     * counts as false.
     */
    public static final String SEARCH_KEY = "search";

    /**
     * Set only in initData and used only for bar visibility; entering and leaving search later is
     * reported to searchModeListener rather than stored here.
     */
    private boolean searchMode;
    private SearchModeListener searchModeListener;

    public static AllCaseFragment newInstance(boolean inSearchMode) {
        Bundle args = new Bundle();
        args.putBoolean(SEARCH_KEY, inSearchMode);
        AllCaseFragment f = new AllCaseFragment();
        f.setArguments(args);
        return f;

    }

    // Presenter factory used by the base fragment
    @Override
    public Object newP() {
        return newPresenter();
    }

    public AllCasePresenter newPresenter() {
        return new AllCasePresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    // Called by the base fragment once the layout is bound
    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() is not null-checked, so the fragment must be built through newInstance.
        searchMode = getArguments().getBoolean(SEARCH_KEY, false);
        // initSearchBar ends with initRecyclerViews, so both adapters exist before the presenter's
        // init and first refreshCases.
        initSearchBar();
        ((AllCasePresenter) getP()).init();
        swipeRefreshLayout.setRefreshing(false);
        ((AllCasePresenter) getP()).refreshCases();
    }

    private void initSearchBar() {
        layoutBarFake.setVisibility(searchMode ? View.VISIBLE : View.GONE);
        layoutBar.setVisibility(searchMode ? View.VISIBLE : View.GONE);
        RxView.clicks(tvSearch).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // INVISIBLE rather than GONE hides the main list but keeps its space in
                        // the layout.
                        layoutContent.setVisibility(View.INVISIBLE);
                        etSearch.requestFocus();
                        notifySearchMode(true);
                        cn.a.a.e.a_2.e(getActivity());

                    }
                });
        RxView.clicks(tvCancel).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        layoutContent.setVisibility(View.VISIBLE);
                        // Results are cleared in place through getData() and then redrawn. Setting
                        // the text to empty also emits on the textChanges stream, so about one
                        // second later searchCases is called with an empty string.
                        searchAdapter.getData().clear();
                        searchAdapter.notifyDataSetChanged();
                        etSearch.setText("");
                        cn.a.a.e.a_2.f(getActivity());
                        // The listener hears of the exit only after the views are reset.
                        notifySearchMode(false);

                    }
                });

        etSearch.setOnEditorActionListener(this);
        // Search as the user types, once the text has been stable for a second
        RxTextView.textChanges(etSearch).debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CharSequence>() {
            // Runs on the main thread because of observeOn. Typing "a" then "ab" within a second
            // sends only "ab". textChanges also emits the current text on subscribe, so an initial
            // empty search reaches the presenter about a second after setup.
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                ((AllCasePresenter) getP()).searchCases(charSequence.toString());
            }
        });

        // bindToLifecycle ends this subscription with the fragment's lifecycle, after which posted
        // events no longer refresh the list.
        RxBusImpl.get().toFlowable(CaseRefreshEvent.class)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<CaseRefreshEvent>() {
                    @Override
                    public void accept(CaseRefreshEvent event) throws Exception {
                        ((AllCasePresenter) getP()).refreshCases();
                    }
                });
        initRecyclerViews();
    }

    private void notifySearchMode(boolean b) {
        if (searchModeListener != null) {
            searchModeListener.onSearchModeChanged(b);
        }
    }

    private void initRecyclerViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // 1.0F dp is converted to whole pixels for the divider, for example 3 px on a density-3.0
        // screen.
        recyclerView.addItemDecoration(new ItemDivider(getActivity(), 1,
                cn.droidlover.xdroidmvp.kit.Kits.Dimens.dpToPxInt(getActivity(), 1.0F),
                android.support.v4.content.ContextCompat.getColor(context, R.color.bgcolor)));
        adapter = new CaseAdapter(new ArrayList<FiveACaseItem>());
        // The fragment is the item click handler for both adapters, so onItemClick(...) must read from the
        // adapter it is given.
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Field initialisers run at construction, so loadMoreListener is already set here; the
        // adapter calls it when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(loadMoreListener, recyclerView);

        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewSearch.setLayoutManager(layoutManager1);
        recyclerViewSearch.addItemDecoration(new ItemDivider(getActivity(), 1,
                cn.droidlover.xdroidmvp.kit.Kits.Dimens.dpToPxInt(getActivity(), 1.0F),
                android.support.v4.content.ContextCompat.getColor(context, R.color.bgcolor)));
        // A separate adapter and list keep search results apart from the main list, so clearing
        // one never touches the other.
        searchAdapter = new CaseAdapter(new ArrayList<FiveACaseItem>());
        searchAdapter.setOnItemClickListener(this);
        recyclerViewSearch.setAdapter(searchAdapter);
        searchAdapter.setOnLoadMoreListener(searchLoadMoreListener, recyclerViewSearch);

        swipeRefreshLayoutSearch.setOnRefreshListener(searchRefreshListener);
        swipeRefreshLayoutSearch.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
    }

    // Layout resource of this fragment
    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_list;
    }

    com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            ((AllCasePresenter) getP()).loadMoreCases();
        }
    };

    /**
     * Passes the current search text so the added results belong to the same query as those shown.
     */
    com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener searchLoadMoreListener = new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            ((AllCasePresenter) getP()).loadMoreSearchCases(etSearch.getText().toString());
        }
    };


    /**
     * post queues the presenter call on the UI thread, so it runs after onRefresh has returned.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    ((AllCasePresenter) getP()).refreshCases();
                }
            });
        }
    };

    /**
     * Pull-to-refresh on the search list re-runs the search with the current text.
     */
    private SwipeRefreshLayout.OnRefreshListener searchRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    ((AllCasePresenter) getP()).searchCases(etSearch.getText().toString());
                }
            });
        }
    };

    /**
     * Only the search action does anything, and the search itself still comes from the debounced
     * text stream. Returning true marks every editor action as handled.
     */
    @Override
    public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                cn.a.a.e.a_2.f(getActivity());
                break;
        }
        return true;
    }

    // Item click on either case list
    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        ((AllCasePresenter) getP()).selectCase((FiveACaseItem) adapter.getData().get(position));
        // Performs the cancel handler: it restores the main content, empties the search results
        // and text, and reports search mode off. tvCancel's throttle applies, so a second
        // selection within one second does not run the handler again.
        tvCancel.performClick();
    }

    public void setSearchModeListener(SearchModeListener searchModeListener) {
        this.searchModeListener = searchModeListener;
    }

    /**
     * Receives true when the search text is tapped, and false on cancel or after a case is chosen.
     */
    public interface SearchModeListener {
        void onSearchModeChanged(boolean searchMode);
    }

}
