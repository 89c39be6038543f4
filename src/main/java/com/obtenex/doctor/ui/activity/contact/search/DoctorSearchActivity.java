/*
 * Searches doctors or experts, chosen by the int extra under EXTRA_TYPE that start puts in the
 * launch intent. Text changes go to the search method of a DoctorSearchPresenter, and load-more
 * goes to its loadMore. A tapped result opens the doctor home screen for that result's user id.
 */
package com.obtenex.doctor.ui.activity.contact.search;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.user.DoctorSearchResult;
import com.obtenex.doctor.presenter.contact.search.DoctorSearchPresenter;
import com.obtenex.doctor.ui.activity.contact.doctor.DoctorHomeActivity;
import com.obtenex.doctor.ui.adapter.contact.search.DoctorSearchAdapter;

import java.util.ArrayList;

/**
 * 功能描述：搜索专家、医生
 */
public class DoctorSearchActivity extends BaseSearchActivity {

    public static final String EXTRA_TYPE = "type";
    public static final int TYPE_DOCTOR = 0;
    public static final int TYPE_EXPERT = 1;

    @Override
    public Object f() {
        return newPresenter();
    }

    public DoctorSearchPresenter newPresenter() {
        return new DoctorSearchPresenter();
    }

    @Override
    public String getSearchTitle() {
        // Without the extra, the title falls back to TYPE_EXPERT, so any value other than 0 shows
        // the expert title; for example, 1 and 7 both give search_expert.
        int type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_EXPERT);
        if (type == TYPE_DOCTOR) {
            return getString(R.string.search_doctor);
        } else {
            return getString(R.string.search_expert);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter item must be a DoctorSearchItem for this cast to succeed.
        DoctorHomeActivity.start(this, ((DoctorSearchResult.DoctorSearchItem) adapter.getItem(position)).getUSERID(), 3);
    }

    @Override
    public void setUpRefreshLayout() {

    }

    @Override
    public void onSearchTextChanged(String s) {
        ((DoctorSearchPresenter) getP()).search(s);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // Here the default for a missing extra is TYPE_DOCTOR, unlike the title lookup. The
        // adapter receives the raw type and an empty list to fill.
        int type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_DOCTOR);
        return new DoctorSearchAdapter(type, new ArrayList<>());
    }

    @Override
    public void onLoadMore() {
        ((DoctorSearchPresenter) getP()).loadMore();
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
    public static void start(Context activity, int type) {
        // The Context is cast to Activity, so a non-Activity context throws before any intent is
        // built.
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) activity)
                .to(DoctorSearchActivity.class)
                .putInt(EXTRA_TYPE, type)
                .launch();
    }

}
