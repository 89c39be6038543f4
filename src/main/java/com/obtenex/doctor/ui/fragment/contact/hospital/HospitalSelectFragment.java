/*
 * Drives a hospital picker with an optional search mode. The main pull-to-refresh list is loaded
 * by the presenter, and a second list shows search results for typed text. The search argument
 * shows or hides the search bars. Tapping the search field hides the main content and focuses the
 * input. Cancel brings the content back and empties the results. Typed text is debounced for one
 * second before the presenter searches. Taps from either list reach the host through
 * OnHospitalSelectedListener.
 */
package com.obtenex.doctor.ui.fragment.contact.hospital;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.contact.HospInfo;
import com.obtenex.doctor.presenter.contact.hospital.HospitalSelPresenter;
import com.obtenex.doctor.ui.adapter.contact.hospital.HospitalAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HospitalSelectFragment extends XFragment implements TextView.OnEditorActionListener,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * Keys into the arguments bundle written by newInstance.
     */
    public static final String ARG_TYPE = "type";
    public static final String ARG_SEARCH = "search";

    @BindView(R.id.layout_search_bar_fake)
    LinearLayout layoutBarFake;

    @BindView(R.id.layout_search_bar)
    LinearLayout layoutBar;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.recycleView)
    public RecyclerView recyclerView;

    @BindView(R.id.swipelayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.layout_content)
    public LinearLayout layoutContent;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.recycleView_search)
    public RecyclerView recyclerViewSearch;

    @BindView(R.id.swipelayout_search)
    public SwipeRefreshLayout swipeRefreshLayoutSearch;

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;

    /**
     * Read from the arguments in initData; it decides whether the search bars are shown at all.
     */
    private boolean isSearch;

    /**
     * Two adapters of the same type: hospitalAdapter backs the main list, searchAdapter backs the
     * search results list.
     */
    public HospitalAdapter hospitalAdapter;

    public HospitalAdapter searchAdapter;

    /**
     * Set only when the attaching context implements the interface, and cleared in onDetach.
     */
    private OnHospitalSelectedListener listener;

    @Override
    public Object newP() {
        return buildPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnHospitalSelectedListener) {
            listener = (OnHospitalSelectedListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void initData(Bundle savedState) {

        // Defaults to false when the key is absent, which hides both search bars.
        isSearch = getArguments().getBoolean(ARG_SEARCH, false);

        // initSearchBar ends by calling initLists, so both adapters exist before the presenter's
        // init and loadData run.
        initSearchBar();

        ((HospitalSelPresenter) getP()).init();

        ((HospitalSelPresenter) getP()).loadData();
    }

    private void initSearchBar() {
        // The same flag drives both bars, so they are always shown or hidden together.
        layoutBarFake.setVisibility(isSearch ? View.VISIBLE : View.GONE);
        layoutBar.setVisibility(isSearch ? View.VISIBLE : View.GONE);

        // Throttled to one click per second; the host is told about the search start before the
        // main content is hidden.
        RxView.clicks(tvSearch).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                listener.onSearchStart();
                // INVISIBLE hides the content but keeps its space in the layout, unlike GONE.
                layoutContent.setVisibility(View.INVISIBLE);
                etSearch.requestFocus();

                cn.a.a.e.a_2.e(getActivity());
            }
        });

        RxView.clicks(tvCancel).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Cancel brings the content back, clears the result list in place and notifies the
                // adapter, then empties the input.
                layoutContent.setVisibility(View.VISIBLE);
                searchAdapter.getData().clear();
                searchAdapter.notifyDataSetChanged();
                // Emptying the text is itself a text change, so after a quiet second the
                // presenter's search receives an empty query.
                etSearch.setText("");
            }
        });

        // Keyboard actions from the input go to onEditorAction.
        etSearch.setOnEditorActionListener(this);

        // textChanges emits the current text on subscribe and on each edit, and debounce keeps
        // only the last value after one quiet second, so typing "abc" quickly yields one
        // search("abc"). debounce emits on RxJava's computation scheduler, so observeOn brings the
        // call back to the main thread.
        RxTextView.textChanges(etSearch).debounce(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence s) throws Exception {
                ((HospitalSelPresenter) getP()).search(s);
            }
        });

        initLists();
    }

    private void initLists() {
        // context is the field inherited from XFragment.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        List<HospInfo> data = new ArrayList<>();
        // Both adapters use this fragment as their click handler, so onItemClick() serves taps from either
        // list.
        hospitalAdapter = new HospitalAdapter(getContext(), data);
        hospitalAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(hospitalAdapter);
        // A pull on the main list reloads all hospitals through refreshListener.
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        LinearLayoutManager layoutManagerSearch = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewSearch.setLayoutManager(layoutManagerSearch);

        List<HospInfo> dataSearch = new ArrayList<>();
        searchAdapter = new HospitalAdapter(getContext(), dataSearch);
        searchAdapter.setOnItemClickListener(this);
        recyclerViewSearch.setAdapter(searchAdapter);
        // A pull on the search list re-runs the current query through searchRefreshListener.
        swipeRefreshLayoutSearch.setOnRefreshListener(searchRefreshListener);
        swipeRefreshLayoutSearch.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_list;
    }

    public HospitalSelPresenter buildPresenter() {
        return new HospitalSelPresenter();
    }

    /**
     * The type and search flag are stored in the arguments; initData reads the search flag back.
     */
    public static HospitalSelectFragment newInstance(int type, boolean search) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putBoolean(ARG_SEARCH, search);

        HospitalSelectFragment fragment = new HospitalSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // baseQuickAdapter is whichever adapter was tapped, so the item comes from the main or the
        // search list as appropriate.
        listener.onItemSelected(position, baseQuickAdapter.getData().get(position));
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the keyboard's search action gets special handling here.
        switch (actionId) {
            // 搜索按钮
            case EditorInfo.IME_ACTION_SEARCH:
                cn.a.a.e.a_2.f(getActivity());
                break;
            default:
                break;
        }
        // Returning true for every action marks it consumed, so the default IME handling does not
        // run.
        return true;
    }

    /**
     * The reload is posted to the view's message queue, so it runs after the refresh callback
     * returns rather than inside it.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    ((HospitalSelPresenter) getP()).loadData();
                }
            });
        }
    };

    /**
     * Refreshing the results repeats the search with whatever text is currently in the input.
     */
    private SwipeRefreshLayout.OnRefreshListener searchRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    ((HospitalSelPresenter) getP()).search(etSearch.getText().toString());
                }
            });
        }
    };

    /**
     * The host receives both picks and the start of a search.
     */
    public interface OnHospitalSelectedListener {
        public void onItemSelected(int position, Object data);

        public void onSearchStart();
    }
}
