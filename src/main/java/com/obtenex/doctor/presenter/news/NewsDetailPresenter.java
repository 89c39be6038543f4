/*
 * Handles the actions from a news article's share board. CANCEL does nothing. STORE saves the
 * article to the user's collection unless it is already there. Any other choice sends the title
 * and link through the system share chooser. Both storing and counting shares need an infoId above
 * zero, so setInfoId must be called first. Each server step waits for the previous reply: count,
 * then fetch, then write.
 */
package com.obtenex.doctor.presenter.news;

import android.content.Intent;

import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.NewsApi;
import com.obtenex.doctor.net.bean.DummyBean;
import com.obtenex.doctor.net.bean.information.NewsListBean;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.news.NewsDetailActivity;
import com.obtenex.doctor.ui.widget.ShareBoard;

import io.reactivex.functions.Consumer;

/**
 * 资讯详情：收藏到"我的收藏"，或交给系统的分享界面发出标题和链接，并在服务器上记一次分享
 */
public class NewsDetailPresenter extends BasePresenter<NewsDetailActivity> {
    /**
     * Stays -1 until setInfoId is called. Any value of 0 or below skips storing and share
     * counting.
     */
    private int infoId = -1;

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public void share(int selected) {
        if (selected == ShareBoard.CANCEL) {
            return;
        }
        if (selected == ShareBoard.STORE) {
            store();
            return;
        }
        // A plain-text ACTION_SEND: the subject is the title, and the body is the title and URL on
        // two lines.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getV().title);
        intent.putExtra(Intent.EXTRA_TEXT, getV().title + "\n" + getV().url);
        getV().startActivity(Intent.createChooser(intent, getContext().getString(R.string.app_share_title)));
        // The share is counted whether or not the user actually finishes sharing in the chooser.
        if (infoId > 0) {
            request(NewsApi.getNewsItem(infoId), new Consumer<NewsListBean.NewsListItemBean>() {
                @Override
                public void accept(NewsListBean.NewsListItemBean news) throws Exception {
                    // The count is read and then written back plus one in two requests. For
                    // example, SHARECOUNT 7 is written as 8. The reply is ignored.
                    request(NewsApi.setShareCount(infoId, news.SHARECOUNT + 1), new Consumer<NewsListBean.NewsListItemBean>() {
                        @Override
                        public void accept(NewsListBean.NewsListItemBean updated) throws Exception {
                        }
                    });
                }
            });
        }
    }

    private void store() {
        if (infoId <= 0) {
            return;
        }
        final long userId = UserManager.getInstance().getUserId();
        request(NewsApi.countCollection(userId, infoId), new Consumer<Integer>() {
            @Override
            public void accept(Integer count) throws Exception {
                // A count above zero means this user has already stored this article.
                if (count > 0) {
                    toast(getContext().getString(R.string.app_news_stored_already));
                    return;
                }
                // The full item is fetched so that addCollection receives the article record
                // itself.
                request(NewsApi.getNewsItem(infoId), new Consumer<NewsListBean.NewsListItemBean>() {
                    @Override
                    public void accept(NewsListBean.NewsListItemBean news) throws Exception {
                        request(NewsApi.addCollection(userId, news), new Consumer<DummyBean>() {
                            @Override
                            public void accept(DummyBean dummyBean) throws Exception {
                                toast(getContext().getString(R.string.app_news_stored));
                            }
                        });
                    }
                });
            }
        });
    }
}
