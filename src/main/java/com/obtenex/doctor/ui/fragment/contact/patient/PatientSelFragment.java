/*
 * Shows a patient list with a letter side bar, plus an optional search panel that covers the list,
 * and configures both from the fragment arguments in initData. Two PatientAdapter instances back
 * the main list and the search list. Opening search copies the main list's selection into the
 * search adapter, and cancel copies it back, so picks made in either view carry over. Loading,
 * letter jumps and searching go to PatientPresenter, and the fragment only forwards events. In
 * single-select mode a tap goes to the SearchCallback, which must be set either through
 * newInstanceWithCallback or by a host that implements it.
 */
package com.obtenex.doctor.ui.fragment.contact.patient;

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
import com.obtenex.doctor.db.entity.contact.PatientDBInfo;
import com.obtenex.doctor.presenter.contact.patient.PatientPresenter;
import com.obtenex.doctor.ui.activity.contact.patient.CreatePatientActivity;
import com.obtenex.doctor.ui.adapter.contact.patient.PatientAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import yiliao.com.uilib.quicksidebar.QuickSideBarView;
import yiliao.com.uilib.quicksidebar.listener.OnQuickSideBarTouchListener;

/**
 * Patient list with a letter side bar and a search mode. In single-select mode
 * the tapped patient is reported to the {@link SearchCallback}.
 */
public class PatientSelFragment extends XFragment implements TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Argument key for whether the search bars are shown; initData defaults it to true when the
     * key is absent.
     */
    public static final String KEY_SEARCH = "search";
    /**
     * Argument key for multi-select mode; initData defaults it to true, and while it is true item
     * taps are not reported to the callback.
     */
    public static final String KEY_MULT = "mult";

    /**
     * This bar and layoutBar are shown or hidden together by setupSearchBar according to the
     * search flag.
     */
    @BindView(R.id.layout_search_bar_fake)
    LinearLayout layoutBarFake;
    @BindView(R.id.layout_search_bar)
    LinearLayout layoutBar;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.recycleView)
    public RecyclerView recyclerView;
    @BindView(R.id.side_bar)
    public QuickSideBarView sideBarView;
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
     * adapter backs the full list and searchAdapter the search results; setupRecyclerViews creates
     * both with the same mult flag, and they exchange selections when search opens or closes.
     */
    public PatientAdapter adapter,searchAdapter;
    /**
     * Copied from the arguments in initData before any view setup reads them.
     */
    private boolean search,mult;
    /**
     * Set either by newInstanceWithCallback or in onAttach(Context) when the host context implements
     * SearchCallback, and set to null again in onDetach().
     */
    private SearchCallback callback;



    /**
     * Called by the MVP base to create the presenter that getP() later returns; the casts to
     * PatientPresenter in this class depend on that type.
     */
    @Override
    public Object newP() {
        return newPresenter();
    }

    /**
     * Takes the host as callback only if it implements SearchCallback; otherwise a callback passed
     * to newInstanceWithCallback is kept.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SearchCallback) {
            this.callback = (SearchCallback) context;
        }
    }

    /**
     * Drops the callback, including one from newInstanceWithCallback, which a later attach
     * restores only if the host implements the interface.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;

    }

    /**
     * setupSearchBar runs first so the adapters and listeners exist before the presenter starts
     * loading patients.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Expects the bundle set by newInstance or newInstanceWithCallback.
        Bundle bundle = getArguments();
        search = bundle.getBoolean(KEY_SEARCH, true);
        mult = bundle.getBoolean(KEY_MULT,true);
        setupSearchBar();
        ((PatientPresenter) getP()).loadPatients();

    }

    /**
     * Wires the open and cancel buttons and the search text box, then goes on to
     * setupRecyclerViews.
     */
    private void setupSearchBar() {
        layoutBarFake.setVisibility(search?View.VISIBLE:View.GONE);
        layoutBar.setVisibility(search?View.VISIBLE:View.GONE);
        // throttleFirst lets at most one click per second through, so a double tap does not run
        // the open steps twice.
        RxView.clicks(tvSearch)
                .throttleFirst((long) 1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (callback != null) {
                            callback.onSearchStarted();
                        }
                        // INVISIBLE rather than GONE hides the main list but keeps its layout
                        // space.
                        layoutContent.setVisibility(View.INVISIBLE);
                        // Carries the current picks into the search list so matches already chosen
                        // show as selected.
                        searchAdapter.setSelected(adapter.getSelected());
                        etSearch.requestFocus();
                        cn.a.a.e.a_2.e(getActivity());

                    }
                });

        RxView.clicks(tvCancel)
                .throttleFirst((long) 1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Shows the main list again and asks the side bar to redraw.
                        layoutContent.setVisibility(View.VISIBLE);
                        sideBarView.postInvalidate();
                        // Merges picks made during search back into the main adapter before the
                        // search results are emptied.
                        adapter.updateSelected(searchAdapter.getSelected());
                        // Empties the search adapter's list in place; clearing the text box
                        // afterwards also reaches the debounced search below as an empty string.
                        searchAdapter.getData().clear();
                        searchAdapter.notifyDataSetChanged();
                        etSearch.setText("");
                    }
                });

        etSearch.setOnEditorActionListener(this);
        // Sends the text to the presenter on the main thread once it has stayed unchanged for one
        // second. For example, typing "ab" quickly sends one search for "ab" a second after the
        // last key. textChanges also emits the current text on subscribe, so an empty search goes
        // out about one second after setup.
        RxTextView.textChanges(etSearch)
                .debounce((long) 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence s) throws Exception {
                        ((PatientPresenter) getP()).search(s);

                    }
                });
        setupRecyclerViews();
    }

    /**
     * Gives each RecyclerView its own vertical LinearLayoutManager and a PatientAdapter over a new
     * empty list, and hooks up the side bar and both pull-to-refresh layouts.
     */
    private void setupRecyclerViews() {

        sideBarView.setOnQuickSideBarTouchListener(sideBarListener);

        //Recycleview
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        List<PatientDBInfo> data = new ArrayList<>();

        adapter = new PatientAdapter(getContext(), data,mult);
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        // Only the main list gets the load-more listener (onLoadMoreRequested below). The search list has none.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);


        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewSearch.setLayoutManager(layoutManager2);

        List<PatientDBInfo> data2 = new ArrayList<>();

        // The search adapter uses the same mult flag and the same item click handler as the main
        // one.
        searchAdapter = new PatientAdapter(getContext(), data2,mult);
        searchAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        recyclerViewSearch.setAdapter(searchAdapter);
        // Pulling the search list only stops its spinner; it does not run the search again.
        swipeRefreshLayoutSearch.setOnRefreshListener(searchRefreshListener);
        swipeRefreshLayoutSearch.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        //set listener
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
    }

    /**
     * Only the letter is passed to the presenter; position and y are not used, and touch show or
     * hide is ignored.
     */
    private OnQuickSideBarTouchListener sideBarListener = new OnQuickSideBarTouchListener() {
        @Override
        public void onLetterChanged(String letter, int position, float y) {
            ((PatientPresenter) getP()).selectLetter(letter);
        }

        @Override
        public void onLetterTouching(boolean show) {

        }
    };

    /**
     * Pull-to-refresh on the main list reloads all patients, posted to the layout's queue so the
     * load runs after this callback returns.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    ((PatientPresenter) getP()).loadPatients();
                }
            });
        }
    };
    private SwipeRefreshLayout.OnRefreshListener searchRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            swipeRefreshLayoutSearch.setRefreshing(false);
        }
    };


    /**
     * Both lists, the side bar and both search bars are bound from this one layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact_list;
    }

    public PatientPresenter newPresenter() {
        return new PatientPresenter();
    }

    public void openCreatePatient(){
        CreatePatientActivity.start(getActivity(),10);
    }

    /**
     * Stores both flags in the arguments so they are restored when the fragment is re-created; the
     * parameter order is mult, then search.
     */
    public static PatientSelFragment newInstance(boolean mult, boolean search) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_MULT, mult);
        bundle.putBoolean(KEY_SEARCH, search);
        PatientSelFragment fragment = new PatientSelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as newInstance, but also sets the callback directly; it is not stored in the arguments,
     * so a re-created fragment gets a callback only through onAttach.
     */
    public static PatientSelFragment newInstanceWithCallback(boolean mult, boolean search,SearchCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_MULT, mult);
        bundle.putBoolean(KEY_SEARCH, search);
        PatientSelFragment fragment = new PatientSelFragment();
        fragment.setArguments(bundle);
        fragment.callback = callback;
        return fragment;
    }

    /**
     * onSearchStarted fires when the search panel opens; onItemSelected receives the tapped
     * position and item in single-select mode.
     */
    public interface SearchCallback{
        void onSearchStarted();
        void onItemSelected(int pos, Object item);
    }

    /**
     * Handles taps from both adapters. The adapter parameter shadows the field, so position
     * indexes whichever list was tapped; for example, position 2 in search results is the third
     * match, not the third patient.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!mult){
            callback.onItemSelected(position,adapter.getData().get(position));
        }
    }

    /**
     * Returns the presenter's patient list, not either adapter's data.
     */
    public List<PatientDBInfo> getPatients(){
        return ((PatientPresenter) getP()).getPatients();
    }

    /**
     * Completes each load-more request at once without fetching anything, so the main list does
     * not page through this listener.
     */
    @Override
    public void onLoadMoreRequested() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.loadMoreComplete();
            }
        });
    }

    /**
     * Returns true for every action, so the editor's default handling is consumed; only the search
     * action triggers the extra call.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId){
            case EditorInfo.IME_ACTION_SEARCH:
                cn.a.a.e.a_2.f(getActivity());
                break;
        }
        return true;
    }


}
