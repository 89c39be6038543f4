/*
 * Base for the search screens: it wires a search field and a cancel link, and leaves the title,
 * the cancel handling and the text handling to subclasses. Typed text is debounced for one second
 * and then passed to onSearchTextChanged on the main thread. The cancel link, throttled to one
 * click per second, calls setUpRefreshLayout. Layout and paging come from BasePageActivity.
 */
package com.obtenex.doctor.ui.activity.contact.search;

import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.BasePageActivity;

import java.util.concurrent.TimeUnit;

public abstract class BaseSearchActivity<P extends BasePresenter> extends BasePageActivity<P> implements TextView.OnEditorActionListener {


    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    protected BaseQuickAdapter adapter2;

    @Override
    public int getPageLayoutId() {
        return R.layout.activity_base_search;
    }

    @Override
    public void initData() {
        setupToolbarTitle(getSearchTitle());
        etSearch.setHint(R.string.search_all_hint);
        etSearch.setOnEditorActionListener(this);
        // throttleFirst lets the first click through and drops others for one second; for example,
        // clicks at 0 ms and 400 ms run the handler once.
        RxView.clicks(tvCancel).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                setUpRefreshLayout();
            }
        });
        // debounce emits only after one second with no change, so typing "abc" quickly triggers
        // one search for "abc". Because that emission happens off the main thread, observeOn comes
        // before any UI work. RxTextView also emits the current text on subscribe.
        RxTextView.textChanges(etSearch).debounce(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                onSearchTextChanged(charSequence.toString());
            }
        });
    }

    public abstract void setUpRefreshLayout();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                cn.a.a.e.a_2.f(getActivity());
                break;
        }

        // Returning true consumes every editor action, not only the search action.
        return true;
    }

    public abstract String getSearchTitle();

    public abstract void onSearchTextChanged(String s);
}
