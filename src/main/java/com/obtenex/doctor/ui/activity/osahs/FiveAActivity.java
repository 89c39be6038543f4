/*
 * Entry screen for the OSAHS 5A diagnosis. It shows a loading layer while FiveAPresenter checks
 * for an update, then swaps in the case list. An XStateController holds the loading, error and
 * content states: initLoadingViews installs the first two, retry restarts the check, and
 * loadCaseFragment shows the content and adds an AllCaseFragment. createProgressListener turns
 * download progress into the loading text. The add button opens patient selection and is hidden
 * while the list is in search mode.
 */
package com.obtenex.doctor.ui.activity.osahs;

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
import com.obtenex.doctor.presenter.osahs.FiveAPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.fragment.osahs.AllCaseFragment;

import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.body.ProgressInfo;

import yiliao.com.uilib.xstatecontroller.XStateController;

public class FiveAActivity extends SimepleToolbarActivity {
    @BindView(R.id.tv_new)
    TextView tvAdd;
    @BindView(R.id.contentLayout)
    public XStateController contentLayout;
    @BindView(R.id.frame_container)
    public FrameLayout frameLayout;

    /**
     * Set by initLoadingViews and rewritten by the progress listener.
     */
    public TextView tvLoading;

    TextView tvRetry;

    /**
     * Format string from resources, given the download percent as its argument.
     */
    public String downloadPercentFormat;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void initView(Bundle saveInstance) {
        setupToolbarTitle("OSAHS-5A智能诊断法");
        // Loading views are installed before checkUpdate starts, so the first state on screen is
        // loading.
        initLoadingViews();
        ((FiveAPresenter) getPresenter()).checkUpdate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_copd_fivea;
    }

    public FiveAPresenter newPresenter() {
        return new FiveAPresenter();
    }

    public static void start(Context context) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(FiveAActivity.class).launch();
    }

    private void initLoadingViews() {
        // loading层
        downloadPercentFormat = getString(R.string.download_percent);

        // Inflated without a parent and handed to the controller as its loading view.
        View loadingView = View.inflate(context, R.layout.view_loading, null);
        tvLoading = (TextView) loadingView.findViewById(R.id.tv_loading);
        contentLayout.setLoadingView(loadingView);

        // error层
        View h5ErrorView = View.inflate(context, R.layout.view_h5update_error, null);
        tvRetry = (TextView) h5ErrorView.findViewById(R.id.tv_retry);
        tvRetry.setOnClickListener(retryClickListener);
        contentLayout.setErrorView(h5ErrorView);

        // The screen opens in the loading state and stays there until another state is shown.
        contentLayout.showLoading();
    }

    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retry returns to loading before calling checkUpdate again, the same order as
            // initView.
            contentLayout.showLoading();
            ((FiveAPresenter) getPresenter()).checkUpdate();
        }
    };

    public void loadCaseFragment() {
        // Content is shown first; the list fragment is then added only when the container holds
        // none, so recreation does not add a second one.
        contentLayout.showContent();

        FragmentManager fragmentManager = getSupportFragmentManager();
        AllCaseFragment allCaseFragment = (AllCaseFragment) fragmentManager.findFragmentById(R.id.frame_container);

        if (allCaseFragment == null) {
            allCaseFragment = AllCaseFragment.newInstance(true);
            // The search-mode listener is attached only to a fragment created here.
            allCaseFragment.setSearchModeListener(caseListener);
            fragmentManager.beginTransaction()
                    .add(R.id.frame_container, allCaseFragment)
                    .commit();
        }


        // The add button opens patient selection at most once per second.
        RxView.clicks(tvAdd)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object value) throws Exception {
                        PatientSelActivity.start(getContext());
                    }
                });
    }

    /**
     * Hides the add button while the fragment is searching and shows it again when search ends.
     */
    AllCaseFragment.SearchModeListener caseListener = new AllCaseFragment.SearchModeListener() {
        @Override
        public void onSearchModeChanged(boolean enterSearchMode) {
            tvAdd.setVisibility(enterSearchMode ? View.GONE : View.VISIBLE);
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @android.support.annotation.NonNull
    public me.jessyan.progressmanager.ProgressListener createProgressListener() {
        return new me.jessyan.progressmanager.ProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {
                // Each event writes the percent into tvLoading; for example, 42 becomes
                // String.format(downloadPercentFormat, 42).
                int percent = progressInfo.getPercent();
                tvLoading.setText(String.format(downloadPercentFormat, percent));

                // Once isFinish() is true, the percent text is replaced with the updating message.
                if (progressInfo.isFinish()) {
                    tvLoading.setText(R.string.updating);
                }
            }

            @Override
            public void onError(long id, Exception e) {
            }
        };
    }
}
