/*
 * Hosts a two-page case list under a loading and error shell. initData shows a loading view and
 * asks FiveAPresenter to load. Once setupViews is called, it switches to content and links a
 * SegmentControlView to a ViewPager that holds an AllCaseFragment and a RecentCaseFragment. The
 * error view's retry button repeats the load, and the add button opens PatientSelActivity.
 * createProgressListener writes progress into the loading view, so it depends on initStateViews
 * having set tvLoading and downloadPercentFormat. The all-cases fragment reports search mode back
 * here so the add button can be hidden while searching.
 */
package com.obtenex.doctor.ui.activity.fiveA;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.router.Router;
import cn.carbs.android.segmentcontrolview.library.SegmentControlView;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.fiveA.FiveAPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.fragment.fiveA.AllCaseFragment;
import com.obtenex.doctor.ui.fragment.fiveA.RecentCaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.body.ProgressInfo;

import yiliao.com.uilib.xstatecontroller.XStateController;

public class FiveAActivity extends SimepleToolbarActivity {

    @BindView(R.id.segmentView)
    SegmentControlView segmentcontrolview;//视图切换

    @BindView(R.id.viewpager)
    ViewPager viewpager;//视图切换

    @BindView(R.id.tv_new)
    TextView tvAdd;//添加

    @BindView(R.id.contentLayout)
    public XStateController contentLayout;
    /**
     * Text view inside the loading view. It stays null until initStateViews inflates that view,
     * and the progress listener rewrites it on every progress report.
     */
    public TextView tvLoading;
    /**
     * Format string read from R.string.download_percent. onProgress passes it exactly one
     * argument, the integer percent.
     */
    public String downloadPercentFormat;


    TextView tvRetry;

    /**
     * Created only when null, so repeated setupViews calls reuse the same adapter object.
     */
    XFragmentAdapter adapter;
    /**
     * Each setupViews call appends two fragments: all cases first, then recent cases. Page index 0
     * is therefore the all-cases page.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public Object f() {
        // Returns a new FiveAPresenter. The rest of the class casts getP() to FiveAPresenter, so
        // the type built here must match those casts.
        return createPresenter();
    }

    @Override
    public void initData(Bundle bundle) {
        setupToolbarTitle("肺结节5A智能诊断法");
        // Runs before loadData so the loading and error views are installed, and loading is
        // showing, before any result or progress can arrive.
        initStateViews();
        ((FiveAPresenter) getP()).loadData();

    }

    private void initStateViews() {
        // Read before the loading view is built, so the progress listener always has a format to
        // apply.
        downloadPercentFormat = getString(R.string.download_percent);
        //Loading
        View viewLoading = View.inflate(context, R.layout.view_loading, null);
        tvLoading = viewLoading.findViewById(R.id.tv_loading);
        contentLayout.setLoadingView(viewLoading);

        //Error
        View view = View.inflate(context, R.layout.view_h5update_error, null);
        tvRetry = view.findViewById(R.id.tv_retry);
        tvRetry.setOnClickListener(retryClickListener);
        contentLayout.setErrorView(view);

        // Loading is the starting state. setupViews switches to content, and the error view is
        // shown from elsewhere when loading fails.
        contentLayout.showLoading();
    }

    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shows loading again before reloading, so the error view is replaced while the new
            // request runs.
            contentLayout.showLoading();
            ((FiveAPresenter) getP()).loadData();//重试
        }
    };

    public void setupViews() {


        // Content replaces the loading view as soon as the pages are set up.
        contentLayout.showContent();
        segmentcontrolview.setOnSegmentChangedListener(new SegmentControlView.OnSegmentChangedListener() {
            @Override
            public void onSegmentChanged(int index) {
                if (viewpager != null) {
                    // Passing false turns off smooth scrolling, so the pager jumps straight to the
                    // tapped segment instead of sliding across pages.
                    viewpager.setCurrentItem(index, false);
                }
            }
        });
        segmentcontrolview.setViewPager(viewpager);
        // Index 0 matches the first fragment added below, the all-cases page.
        segmentcontrolview.setSelectedIndex(0);
        segmentcontrolview.setGradient(true);


        AllCaseFragment allCaseFragment = AllCaseFragment.newInstance(true);
        allCaseFragment.setSearchModeListener(allCaseListener);
        fragments.add(allCaseFragment);
        fragments.add(RecentCaseFragment.initRefreshLayout());

        // The adapter receives the fragment list built above, with null as its third argument.
        if (adapter == null) adapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, null);
        viewpager.setAdapter(adapter);

        // throttleFirst lets the first click through and drops any further clicks within one
        // second, so a double tap opens PatientSelActivity only once.
        RxView.clicks(tvAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        PatientSelActivity.start(getContext());
                    }
                });
    }

    AllCaseFragment.SearchModeListener allCaseListener = new AllCaseFragment.SearchModeListener() {

        @Override
        public void onSearchModeChanged(boolean is) {
            // When search mode is on, the button is set to GONE, which removes it from the layout
            // entirely rather than just hiding it. When search mode is off, it is set back to
            // VISIBLE.
            tvAdd.setVisibility(is ? View.GONE : View.VISIBLE);
        }
    };

    @Override
    public int d() {
        return R.layout.activity_five_a;
    }

    public FiveAPresenter createPresenter() {
        return new FiveAPresenter();
    }

    public static void start(Context context) {
        // The cast requires an Activity context; any other Context throws ClassCastException.
        Router.newIntent((Activity) context)
                .to(FiveAActivity.class)
                .launch();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow closes the screen, then falls through to the superclass handler.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @android.support.annotation.NonNull
    public ProgressListener createProgressListener() {

        return new ProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {
                // For example, a percent of 42 is formatted into the download_percent text. On the
                // final report, the updating message then replaces that text.
                int percent = progressInfo.getPercent();
                tvLoading.setText(String.format(downloadPercentFormat, percent));
                // When isFinish() is true, the updating message replaces the percent text set just above.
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
