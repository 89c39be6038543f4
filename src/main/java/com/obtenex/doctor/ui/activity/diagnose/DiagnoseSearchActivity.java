/*
 * Lets the user search diseases by text and return one pick to the caller. Text typed into
 * etSearch reaches DiagnoseSearchPresenter.search once typing pauses for a second, and the sure
 * menu action runs the same search at once with the current text. Results are listed by
 * DiagnoseSearchAdapter. Tapping a row calls returnResult, which sets RESULT_OK with the
 * DiseaseInfo under EXTRA_DATA and then finishes.
 */
package com.obtenex.doctor.ui.activity.diagnose;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.diagnose.DiagnoseSearchPresenter;
import com.obtenex.doctor.db.entity.DiseaseInfo;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.diagnose.DiagnoseSearchAdapter;
import com.obtenex.doctor.ui.widget.ItemDivider;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import cn.droidlover.xdroidmvp.router.Router;

public class DiagnoseSearchActivity extends SimepleToolbarActivity implements TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.listview)
    public RecyclerView recyclerView;

    @BindView(R.id.et_search)
    public EditText etSearch;
    public DiagnoseSearchAdapter adapter;
    public static final String EXTRA_DATA = "data";


    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.diagnose));
        bindSearchInput();
    }

    private void bindSearchInput() {
        etSearch.setOnEditorActionListener(this);
        // debounce emits only after one second with no new text, so typing "flu" quickly sends one
        // search for "flu" rather than three; it delivers on RxJava's computation scheduler, so
        // observeOn moves the call back to the main thread before the presenter runs.
        RxTextView.textChanges(etSearch)
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        ((DiagnoseSearchPresenter) getP()).search(charSequence);
                    }
                });

        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ItemDivider(this, 1, 1, ContextCompat.getColor(context, R.color.color_cccccc)));
        // The list starts with no rows until search results are supplied to the adapter.
        adapter = new DiagnoseSearchAdapter(this, new ArrayList<DiseaseInfo>());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returning true marks every editor action as consumed, whatever its action id.
     */
    @Override
    public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
        cn.a.a.e.a_2.f(this);
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_diagnose_search;
    }

    public DiagnoseSearchPresenter newPresenter() {
        return new DiagnoseSearchPresenter();
    }


    /**
     * context must be an Activity; the request code lets the caller receive the disease picked
     * here in its onActivityResult.
     */
    public static void start(Context context, int requestCode) {
        Router
                .newIntent((Activity) context)
                .to(DiagnoseSearchActivity.class)
                .requestCode(requestCode)
                .launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_sure:
                ((DiagnoseSearchPresenter) getP()).search(etSearch.getText().toString());
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_sure;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from the adapter passed in, which is the one registered as listener in
        // initRecyclerView.
        DiseaseInfo disease = (DiseaseInfo) adapter.getData().get(position);
        returnResult(disease);
    }

    /**
     * EXTRA_DATA is "data", the same key that DiagnoseAddActivity reads from the result extras;
     * setResult comes before finish so the result reaches the caller.
     */
    public void returnResult(DiseaseInfo disease) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_DATA, disease);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
