/*
 * Searches patients. Text changes go to the search method of a PatientSearchPresenter, results
 * fill a PatientSearchAdapter that starts empty, and a tapped result opens that patient's home
 * screen by user id.
 */
package com.obtenex.doctor.ui.activity.contact.search;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.user.PatientSearchResult;
import com.obtenex.doctor.presenter.contact.search.PatientSearchPresenter;
import com.obtenex.doctor.ui.activity.contact.patient.PatientHomeActivity;
import com.obtenex.doctor.ui.adapter.contact.search.PatientSearchAdapter;

import java.util.ArrayList;

public class PatientSearchActivity extends BaseSearchActivity {
    @Override
    public Object f() {
        // Builds a new PatientSearchPresenter on each call, through newPresenter.
        return newPresenter();
    }

    public PatientSearchPresenter newPresenter() {
        return new PatientSearchPresenter();
    }

    @Override
    public String getSearchTitle() {
        return getString(R.string.search_patient);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Needs the adapter item to be a PatientSearchItem; any other type fails the cast.
        PatientHomeActivity.start(this, ((PatientSearchResult.PatientSearchItem) adapter.getItem(position)).getUSERID());
    }

    @Override
    public void setUpRefreshLayout() {

    }

    @Override
    public void onSearchTextChanged(String s) {
        ((PatientSearchPresenter) getP()).search(s);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new PatientSearchAdapter(new ArrayList<>());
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
    public static void start(Context activity) {
        // Requires an Activity context, because the Context is cast before routing.
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) activity)
                .to(PatientSearchActivity.class)
                .launch();
    }

}
