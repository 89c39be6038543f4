/*
 * Drives the home tab: it fills the banner carousel, the three case-count labels, the referral,
 * consultation and message badges, and a list of news titles, and it gates the consultation and
 * referral entries on flags fetched from the server. Banners and news titles are kept in lists, so
 * a banner click can be resolved by position and the view can read the titles later. Message
 * badges are recomputed from the local database after a server fetch and whenever a MsgChangeEvent
 * arrives on the bus while the view is attached. attachV must run before the loads, because they
 * write to the view through getV.
 */
package com.obtenex.doctor.presenter.home;

import android.app.Activity;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.event.RxBusImpl;
import cn.droidlover.xdroidmvp.net.NetError;

import com.obtenex.doctor.UrlUtils;
import com.obtenex.doctor.db.DbOpenHelperFactory;
import com.obtenex.doctor.db.entity.msg.MsgDBInfo;
import com.obtenex.doctor.db.greendao.DaoSession;
import com.obtenex.doctor.event.msg.MsgChangeEvent;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.AccountApi;
import com.obtenex.doctor.net.api.HomeApi;
import com.obtenex.doctor.net.api.NewsApi;
import com.obtenex.doctor.net.bean.home.BannerBean;
import com.obtenex.doctor.net.bean.information.NewsListBean;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.consult.ConsultMainActivity;
import com.obtenex.doctor.ui.activity.msg.PushMessageHandler;
import com.obtenex.doctor.ui.activity.news.NewsDetailActivity;
import com.obtenex.doctor.ui.activity.referral.ReferralActivity;
import com.obtenex.doctor.ui.fragment.home.HomeFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：轮播图、三个病例项目的病例数、转诊/会诊/消息角标、滚动的资讯标题；会诊和转诊入口按医生是否开通该业务放行
 */
public class HomePresenter extends BasePresenter<HomeFragment> {
    private static final int NEWS_PAGE_SIZE = 10;

    /**
     * Last banner list from the server, in the same order as the images handed to showBanners, so
     * onBannerClick can map a position back to its banner.
     */
    private final List<BannerBean> banners = new ArrayList<>();
    /**
     * Replaced on each successful loadNews; it stays empty until the first response arrives, and
     * callers read it through getNewsTitles.
     */
    private final List<String> newsTitles = new ArrayList<>();
    /**
     * Opened in attachV and disposed in detachV, so bus events stop reaching this presenter once
     * the view is gone.
     */
    private Disposable msgChanges;

    @Override
    public void attachV(HomeFragment view) {
        super.attachV(view);
        msgChanges = RxBusImpl.get().toFlowable(MsgChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MsgChangeEvent>() {
                    @Override
                    public void accept(MsgChangeEvent event) throws Exception {
                        // showMsgBadges writes to the view's badges, so events are ignored while
                        // no view is attached.
                        if (hasV()) {
                            showMsgBadges();
                        }
                    }
                });
    }

    @Override
    public void detachV() {
        // Null when detachV runs without an earlier attachV.
        if (msgChanges != null) {
            msgChanges.dispose();
        }
        super.detachV();
    }

    public void loadBanners() {
        request(HomeApi.getBanners(), new Consumer<List<BannerBean>>() {
            @Override
            public void accept(List<BannerBean> list) throws Exception {
                // Clearing first keeps banner positions aligned with the new image list; for
                // example, 3 banners give positions 0 to 2 in both lists.
                banners.clear();
                banners.addAll(list);
                List<String> images = new ArrayList<>();
                for (BannerBean banner : list) {
                    // Each stored image path is widened by UrlUtils.toFullUrl before it reaches
                    // the view.
                    images.add(UrlUtils.toFullUrl(banner.getIMGURL()));
                }
                getV().showBanners(images);
            }
        });
    }

    public void loadCaseCounts() {
        long doctorId = UserManager.getInstance().getDoctorId();
        // Three independent requests, one per case table. Each callback writes only its own label,
        // so they may complete in any order.
        loadCaseCount(HomeApi.TABLE_FIVEA_CASE, doctorId, getV().tvCaseCount);
        loadCaseCount(HomeApi.TABLE_COPD_CASE, doctorId, getV().tvCopdCaseCount);
        loadCaseCount(HomeApi.TABLE_OSAHS_CASE, doctorId, getV().tvOsahsCaseCount);
    }

    private void loadCaseCount(String table, long doctorId, final TextView tvCount) {
        request(HomeApi.countCases(table, doctorId), new Consumer<Integer>() {
            @Override
            public void accept(Integer count) throws Exception {
                tvCount.setText(String.valueOf(count));
            }
        });
    }

    /** 取服务器上未读的消息存入本地，再按本地未读数显示角标（推送来的消息也在其中） */
    public void loadBadgeCounts() {
        // The success path and the error path both end in showMsgBadges, so the badges still show
        // the stored counts when the network call fails.
        request(HomeApi.getMessages(UserManager.getInstance().getDoctorId(), true), new Consumer<List<MsgDBInfo>>() {
            @Override
            public void accept(List<MsgDBInfo> messages) throws Exception {
                // Saving comes before counting because the badge numbers are read back from the
                // database, not from this list.
                PushMessageHandler.saveMessages(dao(), messages);
                showMsgBadges();
            }
        }, new Consumer<NetError>() {
            @Override
            public void accept(NetError error) throws Exception {
                showMsgBadges();
            }
        });
    }

    private void showMsgBadges() {
        long doctorId = UserManager.getInstance().getDoctorId();
        // The referral badge counts one message type, the consultation badge counts two types
        // together, and the message badge passes no type filter.
        getV().badgeReferral.setBadgeNumber(PushMessageHandler.countUnread(dao(), doctorId, PushMessageHandler.TYPE_REFERRAL));
        getV().badgeConsult.setBadgeNumber(PushMessageHandler.countUnread(dao(), doctorId,
                PushMessageHandler.TYPE_CONSULT, PushMessageHandler.TYPE_CONSULT_TREAT));
        getV().badgeMsg.setBadgeNumber(PushMessageHandler.countUnread(dao(), doctorId));
    }

    public void loadNews(int page) {
        request(NewsApi.getNews(0, page, NEWS_PAGE_SIZE), new Consumer<List<NewsListBean.NewsListItemBean>>() {
            @Override
            public void accept(List<NewsListBean.NewsListItemBean> list) throws Exception {
                // Only the titles are kept, and only those of the requested page; NEWS_PAGE_SIZE
                // caps each page at 10.
                newsTitles.clear();
                for (NewsListBean.NewsListItemBean item : list) {
                    newsTitles.add(item.INFOTITLE);
                }
            }
        });
    }

    public List<String> getNewsTitles() {
        return newsTitles;
    }

    public void onBannerClick(int position) {
        // Positions outside the cached list are ignored, for example a click on a carousel that is
        // still empty.
        if (position < 0 || position >= banners.size()) {
            return;
        }
        BannerBean banner = banners.get(position);
        // A non-empty URL opens that link widened to a full URL; a null or empty URL falls back to
        // a news detail link built from the user id and the banner's INFOID.
        String url = banner.getURL() != null && !banner.getURL().isEmpty() ? UrlUtils.toFullUrl(banner.getURL())
                : UrlUtils.buildNewsDetailUrl(UserManager.getInstance().getUserId(), banner.getINFOID());
        NewsDetailActivity.start((Activity) getContext(), banner.getINFOID(), url, banner.getTITLE(), banner.getINTRO());
    }

    /** 会诊业务按服务器上医生的 CONSULTATION 开关放行 */
    public void onConsultationClick() {
        // The doctor record is fetched again on each click, so a flag changed on the server
        // applies at the next tap.
        request(AccountApi.getDoctor(UserManager.getInstance().getUserId()), new Consumer<DoctorSelfBean.USERINFOBean>() {
            @Override
            public void accept(DoctorSelfBean.USERINFOBean doctor) throws Exception {
                // Only the value 1 opens consultation; any other value shows the disabled dialog.
                if (doctor.getCONSULTATION() == 1) {
                    ConsultMainActivity.start(getContext());
                } else {
                    getV().showDisabledDialog();
                }
            }
        });
    }

    /** 转诊业务按服务器上医生的 REFERRAL 开关放行 */
    public void onReferralClick() {
        request(AccountApi.getDoctor(UserManager.getInstance().getUserId()), new Consumer<DoctorSelfBean.USERINFOBean>() {
            @Override
            public void accept(DoctorSelfBean.USERINFOBean doctor) throws Exception {
                // The same rule as consultation: only 1 opens referral.
                if (doctor.getREFERRAL() == 1) {
                    ReferralActivity.start(getContext());
                } else {
                    getV().showDisabledDialog();
                }
            }
        });
    }

    /**
     * Shared by message saving and counting, so both use the same database session.
     */
    private static DaoSession dao() {
        return DbOpenHelperFactory.getInstance().getDaoSession();
    }
}
