/*
 * Puts the case list behind loading and error states. On start it shows a loading view, asks a
 * FiveAPresenter to load resources, and shows download progress in that view through the listener
 * from createProgressListener. showAllCases switches to content, places an AllCaseFragment in the
 * container and sends taps on the add button to patient selection. The error view's retry button
 * shows loading again and repeats the load, and the fragment's search state hides the add button
 * while searching.
 */
package com.obtenex.doctor.ui.activity.copd;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.copd.FiveAPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.fragment.copd.AllCaseFragment;

import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.body.ProgressInfo;
import yiliao.com.uilib.xstatecontroller.XStateController;

public class FiveAActivity extends SimepleToolbarActivity {

    @BindView(R.id.frame_container)
    public FrameLayout frameLayout;
    @BindView(R.id.contentLayout)
    public XStateController contentLayout;

    /**
     * Text inside the loading view that the progress listener writes to; it is set in initViews.
     */
    public TextView tvLoading;
    TextView tvRetry;

    @BindView(R.id.tv_new)
    TextView tvAdd;

    /**
     * Format for the percent text, read in initViews before any progress can be shown.
     */
    public String downloadPercentFormat;

    /**
     * Retry shows the loading view again before repeating the load, so the progress text is
     * visible while it runs.
     */
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            contentLayout.showLoading();
            ((FiveAPresenter) getPresenter()).loadResource();
        }
    };

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        setupToolbarTitle("COPD-5A智能诊断法");
        // The views are built before loadResource, so the loading text and percent format exist by
        // the time progress arrives.
        initViews();
        ((FiveAPresenter) getPresenter()).loadResource();
    }

    private void initViews() {
        downloadPercentFormat = getString(R.string.download_percent);
        // The loading and error views are inflated without a parent and handed to the
        // XStateController, which switches between them and the content.
        View loadingView = View.inflate(context, R.layout.view_loading, null);
        tvLoading = (TextView) loadingView.findViewById(R.id.tv_loading);
        contentLayout.setLoadingView(loadingView);

        View errorView = View.inflate(context, R.layout.view_h5update_error, null);
        tvRetry = (TextView) errorView.findViewById(R.id.tv_retry);
        tvRetry.setOnClickListener(retryClickListener);
        contentLayout.setErrorView(errorView);

        contentLayout.showLoading();
    }

    public void showAllCases() {
        contentLayout.showContent();
        FragmentManager manager = getSupportFragmentManager();
        // A fragment already in the container, such as one restored after recreation, is reused
        // instead of being added twice. Both a new and a reused fragment get the visibility callback
        // here.
        AllCaseFragment fragment = (AllCaseFragment) manager.findFragmentById(R.id.frame_container);
        if (fragment == null){
            fragment = AllCaseFragment.newInstance(true);
            fragment.setCallback(fragmentVisibilityListener);
            manager.beginTransaction().add(R.id.frame_container, fragment).commit();
        } else {
            fragment.setCallback(fragmentVisibilityListener);
        }
        // Taps on the add button are throttled to one per second and open patient selection; this
        // subscription is made each time showAllCases runs.
        RxView.clicks(tvAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        PatientSelActivity.start(getContext());
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_copd_fivea;
    }

    public FiveAPresenter newPresenter(){
        return new FiveAPresenter();
    }

    /**
     * Context must be an Activity, since it is cast.
     */
    public static void start(Context context) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context)
                .to(FiveAActivity.class)
                .launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @android.support.annotation.NonNull
    public me.jessyan.progressmanager.ProgressListener createProgressListener() {
        return new me.jessyan.progressmanager.ProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {
                // The percent is taken straight from ProgressInfo; for example, 42 is formatted
                // into download_percent, whose placeholder must accept an int.
                int percent = progressInfo.getPercent();
                tvLoading.setText(String.format(downloadPercentFormat, percent));
                // When isFinish() is true, the percent text is replaced by the updating string.
                if (progressInfo.isFinish()){
                    tvLoading.setText(R.string.updating);
                }
            }

            @Override
            public void onError(long id, Exception e) {
            }
        };
    }

    /**
     * 界面回调控制页面元素显示
     */
    AllCaseFragment.SearchStateListener fragmentVisibilityListener = new AllCaseFragment.SearchStateListener() {
        @Override
        public void onSearchStateChanged(boolean isSearching) {
            // GONE rather than INVISIBLE, so the add button also gives up its space while the
            // fragment reports searching.
            tvAdd.setVisibility(isSearching?View.GONE:View.VISIBLE);
        }
    };
}
