/*
 * Runs a home screen fragment: initData starts four HomePresenter loads (banners, case counts,
 * badge counts, news), then setupViews builds badges, the headline switcher, click handlers and
 * event subscriptions. showBanners, updateNews, showDisabledDialog, the count TextViews and the
 * Badge fields are public, so code outside the fragment can update them. RxBus events trigger
 * count reloads, and a 3-second timer pulls the presenter's current headline list into the
 * switcher. Taps are throttled to one per second and either open another screen or go to the
 * presenter. Subscriptions end with the fragment lifecycle, and the banner auto-turns only between
 * onResume and onPause.
 */
package com.obtenex.doctor.ui.fragment.home;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;

import com.trello.rxlifecycle2.android.FragmentEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import cn.droidlover.xdroidmvp.event.RxBusImpl;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.event.cases.CaseUpdateEvent;
import com.obtenex.doctor.event.referral.ConsultationUpdateEvent;
import com.obtenex.doctor.event.referral.ReferralUpdateEvent;
import com.obtenex.doctor.event.urgent.UrgentBusEvent;
import com.obtenex.doctor.presenter.home.HomePresenter;
import com.obtenex.doctor.net.ApiErrorConsumer;
import com.obtenex.doctor.ui.activity.fiveA.FiveAActivity;
import com.obtenex.doctor.ui.activity.measure.MeasureActivity;
import com.obtenex.doctor.ui.activity.msg.MessageActivity;
import com.obtenex.doctor.ui.activity.news.NewsHomeActivity;
import com.obtenex.doctor.ui.activity.paper.PaperHistoryActivity;
import com.obtenex.doctor.ui.activity.stats.StatsActivity;
import com.obtenex.doctor.ui.widget.BannerHolder;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import yiliao.com.uilib.alert.AlertView;
import yiliao.com.uilib.alert.OnAlertItemClickListener;
import yiliao.com.uilib.convenientbanner.ConvenientBanner;
import yiliao.com.uilib.convenientbanner.holder.CBViewHolderCreator;
import yiliao.com.uilib.convenientbanner.listener.OnItemClickListener;

/**
 * Implements the banner's OnItemClickListener so that showBanners can pass this fragment itself
 * and receive page taps in onItemClick.
 */
public class HomeFragment extends XFragment implements OnItemClickListener {
    @BindView(R.id.addBanner)
    ConvenientBanner mBanner;
    @BindView(R.id.layout_5a)
    FrameLayout layout5A;

    @BindView(R.id.btn_consultation)
    LinearLayout btnConsultation;
    @BindView(R.id.btn_referral)
    LinearLayout btnReferral;

    @BindView(R.id.iv_referral)
    ImageView ivReferral;
    @BindView(R.id.iv_consult)
    ImageView ivConsult;

    @BindView(R.id.btn_msg)
    ImageButton ibMsg;
    @BindView(R.id.btn_stats)
    ImageButton ibStats;
    /**
     * The three badges are only built in setupViews, so they stay null until initData has run.
     */
    public Badge badgeReferral;
    public Badge badgeConsult;
    public Badge badgeMsg;

    /**
     * tvCaseCount, tvOsahsCaseCount and tvCopdCaseCount are public so that count results can be
     * written straight into them from outside the fragment.
     */
    @BindView(R.id.tv_5a_count)
    public TextView tvCaseCount;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * The four presenter loads start before setupViews wires the views and subscriptions; the 1 is
     * passed to loadNews as it stands.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ((HomePresenter)getP()).loadBanners();
        ((HomePresenter)getP()).loadCaseCounts();
        ((HomePresenter)getP()).loadBadgeCounts();
        ((HomePresenter)getP()).loadNews(1);
        setupViews();
    }

    private void setupViews() {
        // fakeView is hidden on API level 18 and below and left as laid out on newer levels.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            fakeView.setVisibility(View.GONE);
        }
        setupClickListeners();
        // The referral and consultation badges share top-end gravity and offsets of 3 and 10, and
        // each starts at 0.
        badgeReferral = new QBadgeView(getActivity())
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(3.0F, 10.0F, true)
                .bindTarget(this.btnReferral)
                .setBadgeNumber(0);

        badgeConsult = new QBadgeView(getActivity())
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(3.0F, 10.0F, true)
                .bindTarget(this.btnConsultation)
                .setBadgeNumber(0);
        // The message badge keeps its default gravity and only gets an offset of 15 and 15.
        badgeMsg = new QBadgeView(getActivity())
                .bindTarget(this.ibMsg)
                .setBadgeNumber(0)
                .setGravityOffset(15.0F, 15.0F, true);


        // The factory builds the TextViews that the switcher flips between, which it needs before
        // updateNews can call setText.
        tsNews.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(getActivity());
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setTextSize(15);
                tv.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorTextPrimary));
                return tv;
            }
        });
        // On each setText from updateNews, the new text slides in with push_up_in while the old
        // text leaves with push_up_out.
        Animation in = AnimationUtils.loadAnimation(getActivity(),R.anim.push_up_in);
        Animation out = AnimationUtils.loadAnimation(getActivity(),R.anim.push_up_out);
        tsNews.setInAnimation(in);
        tsNews.setOutAnimation(out);

        // Urgent events and case update events both reload case counts; bindToLifecycle drops
        // these subscriptions at the lifecycle event that matches the one in which they were made.
        RxBusImpl.get().toFlowable(UrgentBusEvent.class)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<UrgentBusEvent>() {
                    @Override
                    public void accept(UrgentBusEvent urgentBusEvent) throws Exception {
                        ((HomePresenter)getP()).loadCaseCounts();
                    }
                });
        RxBusImpl.get().toFlowable(CaseUpdateEvent.class)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<CaseUpdateEvent>() {
                    @Override
                    public void accept(CaseUpdateEvent caseUpdateEvent) throws Exception {
                        ((HomePresenter)getP()).loadCaseCounts();
                    }
                });

        // Rotate the news headlines every three seconds
        Observable.interval(0L,3L,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<Long>() {
                    // The first tick fires at once, then one fires every 3 s. Each tick reads the
                    // presenter's current titles, so titles that arrive after startup appear on a
                    // later tick, and a null or empty list just skips that tick.
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        updateNews(((HomePresenter)getP()).getNewsTitles());
                    }
                },new ApiErrorConsumer() {
                    // Errors on the timer chain reach this ApiErrorConsumer, which hands the
                    // message to d.
                    @Override
                    protected void onError(NetError errorInfo) {
                        HomeFragment.this.d(errorInfo.getMessage());

                    }
                });
    }
    @BindView(R.id.layout_osahs)
    FrameLayout layoutOsahs;
    @BindView(R.id.tv_osahs_count)
    public TextView tvOsahsCaseCount;

    @BindView(R.id.btn_paper)
    LinearLayout btnPaper;

    @BindView(R.id.btn_measure)
    LinearLayout btnMeasure;

    @BindView(R.id.layout_copd)
    FrameLayout layoutCopd;
    @BindView(R.id.tv_copd_count)
    public TextView tvCopdCaseCount;

    /**
     * Position of the next headline to show. updateNews adds one for each item it shows, the value
     * is taken modulo the list size when read, and it is never reset here.
     */
    int newsIndex;
    @BindView(R.id.ts_news)
    TextSwitcher tsNews;
    // Fewer than three items are shown once; otherwise two items are shown per call in turn
    public void updateNews(List<String> news) {
        // A null or empty list returns without touching newsIndex, so a later tick can still do
        // the first show.
        if (news  == null || news.size() == 0) {
            return;
        }
        // With one or two items, text is set only while newsIndex is 0, so the list is shown once
        // and later ticks leave it alone. For example, items A and B give "· A" and "· B" on two
        // lines, and newsIndex becomes 2.
        if (news.size() < 3) {
            if (newsIndex == 0) {
                StringBuilder stringBuilder = new StringBuilder();
                appendNewsItem(stringBuilder, news.get(newsIndex++ % news.size()));
                if (news.size() > 1) {
                    stringBuilder.append("\n");
                    appendNewsItem(stringBuilder, news.get(newsIndex++ % news.size()));
                }
                tsNews.setText(stringBuilder.toString());
            }
            return;
        }

        // With three or more items, each call shows the next pair. For example, five items give
        // pairs (0,1), (2,3), (4,0) and (1,2) on successive calls, with the modulo wrapping the
        // index.
        StringBuilder stringBuilder = new StringBuilder();
        appendNewsItem(stringBuilder, news.get(newsIndex++ % news.size()));
        stringBuilder.append("\n");
        appendNewsItem(stringBuilder, news.get(newsIndex++ % news.size()));
        tsNews.setText(stringBuilder.toString());

    }

    /**
     * Adds a middle-dot bullet and a space, then the title; a title longer than 16 chars is cut to
     * its first 16 plus "...", so a 20-char title becomes 16 chars and "...". The substring counts
     * UTF-16 units, and news must not be null.
     */
    public void appendNewsItem(StringBuilder stringBuilder, String news) {
        stringBuilder.append("\u00b7");
        stringBuilder.append(" ");
        if (news.length() > 16) {
            stringBuilder.append(news.substring(0, 16));
            stringBuilder.append("...");
        } else{
            stringBuilder.append(news);
        }
    }
    /**
     * Each tappable view gets a throttleFirst(1 s) stream: the first tap passes and taps in the
     * following second are dropped, so a quick double tap opens one screen.
     */
    private void setupClickListeners() {
        Observable<Object> layout5AObs = RxView.clicks(layout5A).throttleFirst(1L, TimeUnit.SECONDS);
        layout5AObs.compose(bindToLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        FiveAActivity.start(getActivity());
                    }
                });
        Observable<Object> layoutOsahsObs = RxView.clicks(layoutOsahs).throttleFirst(1L, TimeUnit.SECONDS);
        layoutOsahsObs.compose(bindToLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The OSAHS tile opens the FiveAActivity from the osahs package, not the
                        // imported one used by layout5A; the COPD tile below uses the copd
                        // package's class the same way.
                        com.obtenex.doctor.ui.activity.osahs.FiveAActivity.start(getActivity());
                    }
                });


        Observable<Object> ibMsgObs = RxView.clicks(ibMsg).throttleFirst(1L, TimeUnit.SECONDS);
        ibMsgObs.compose(bindToLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        MessageActivity.start(getActivity());
                    }
                });

        Observable<Object> ibStatsObs = RxView.clicks(ibStats).throttleFirst(1L, TimeUnit.SECONDS);
        ibStatsObs.compose(bindToLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        StatsActivity.start(getActivity(),0);
                    }
                });


        // Consultation and referral taps go to the presenter instead of starting an activity here.
        Observable<Object> btnConsultationObs = RxView.clicks(btnConsultation).throttleFirst(1L, TimeUnit.SECONDS);
        btnConsultationObs.compose(bindToLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((HomePresenter)getP()).onConsultationClick();
                    }
                });

        Observable<Object> btnReferralObs = RxView.clicks(btnReferral).throttleFirst(1L, TimeUnit.SECONDS);
        btnReferralObs.compose(bindToLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((HomePresenter)getP()).onReferralClick();
                    }
                });

        Observable<Object> btnPaperObs = RxView.clicks(btnPaper).throttleFirst(1L, TimeUnit.SECONDS);
        btnPaperObs.compose(bindToLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        PaperHistoryActivity.start(getContext());
                    }
                });

        Observable<Object> btnMeasureObs = RxView.clicks(btnMeasure).throttleFirst(1L, TimeUnit.SECONDS);
        btnMeasureObs.compose(bindToLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        MeasureActivity.start(getActivity());
                    }
                });

        Observable<Object> layoutCopdObs = RxView.clicks(layoutCopd).throttleFirst(1L, TimeUnit.SECONDS);
        layoutCopdObs.compose(bindToLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        com.obtenex.doctor.ui.activity.copd.FiveAActivity.start(getActivity());
                    }
                });
        Observable<Object> tsNewsObs = RxView.clicks(tsNews).throttleFirst(1L, TimeUnit.SECONDS);
        tsNewsObs.compose(bindToLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        NewsHomeActivity.start(getActivity());
                    }
                });
        // Referral and consultation update events reload badge counts and stay subscribed until
        // DETACH, unlike the bindToLifecycle subscriptions made in setupViews.
        RxBusImpl.get().toFlowable(ReferralUpdateEvent.class)
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .subscribe(new Consumer<ReferralUpdateEvent>() {
                    @Override
                    public void accept(@NonNull ReferralUpdateEvent updateEvent) throws Exception {
                        ((HomePresenter)getP()).loadBadgeCounts();
                    }
                });
        RxBusImpl.get().toFlowable(ConsultationUpdateEvent.class)
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .subscribe(new Consumer<ConsultationUpdateEvent>() {
                    @Override
                    public void accept(@NonNull ConsultationUpdateEvent updateEvent) throws Exception {
                        ((HomePresenter)getP()).loadBadgeCounts();
                    }
                });
    }

    /**
     * Every getP() call here casts to HomePresenter, so an override of createPresenter must still
     * return a HomePresenter.
     */
    @Override
    public Object newP() {
        return createPresenter();
    }

    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Each banner page gets a new BannerHolder for its entry in banners. The indicator drawables
     * are given as unselected, then selected, and page taps come back to onItemClick.
     */
    public void showBanners(List<String> banners) {
        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return createBannerHolder();
            }

            public BannerHolder createBannerHolder() {
                return new BannerHolder();
            }
        },banners)
                .setPageIndicator(new int[]{R.drawable.icon_page_indicator,R.drawable.icon_page_indicator_select})
                .setOnItemClickListener(this);
    }

    /**
     * Passes the tapped page position on to the presenter's onBannerClick.
     */
    @Override
    public void onItemClick(int i) {
        ((HomePresenter)getP()).onBannerClick(i);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turning started here is stopped in onPause(); keep the two calls paired.
        mBanner.startTurning(5000L);
    }

    @Override
    public void onPause() {
        // Stops the auto-turn started in onResume, so the banner does not turn while the fragment
        // is paused.
        super.onPause();
        mBanner.stopTurning();
    }

    /**
     * Bound as a plain View and hidden in setupViews on older API levels.
     */
    @BindView(R.id.fake_status_bar)
    View fakeView;

    /**
     * Holds the last dialog so that showDisabledDialog can close it before opening another, which
     * keeps at most one of these dialogs on screen.
     */
    AlertView alertDialog;
    public void showDisabledDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        // The dialog has a single button and uses the bus_disable string as its message; context
        // is a field inherited by the fragment.
        alertDialog = new AlertView("提示",
                getString(R.string.bus_disable),
                "好",
                null,
                null,
                context,
                AlertView.Style.Alert,
                new OnAlertItemClickListener(){
                    @Override
                    public void onItemClick(Object object, int position) {
                        // Both branches dismiss, so any position, -1 included, closes the dialog.
                        switch (position){
                            case -1:
                                alertDialog.dismiss();
                                break;
                            default:
                                alertDialog.dismiss();
                                break;
                        }
                    }
                });
        alertDialog.show();
    }
}
