/*
 * Requests news lists and single news items, writes back a share count, and checks or adds the
 * user's collection of an item. Each method builds a new map per call and passes the expected
 * reply type to Api.post. addCollection copies display fields out of a NewsListItemBean, so it
 * needs a filled bean, such as one returned by getNews or getNewsItem.
 */
package com.obtenex.doctor.net.api;

import com.google.gson.reflect.TypeToken;
import com.obtenex.doctor.net.bean.DummyBean;
import com.obtenex.doctor.net.bean.information.NewsListBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯：按类别分页的资讯列表，分享计数
 */
public class NewsApi {

    /** type 为 0 时不分类别 */
    public static Flowable<List<NewsListBean.NewsListItemBean>> getNews(int type, int page, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // Only a positive type adds the INFOTYPE filter, so a negative type behaves like 0 and
        // lists every category.
        if (type > 0) {
            params.put("INFOTYPE", type);
        }
        params.put("orderBy", "CREATETIME");
        params.put("desc", true);
        params.put("page", page);
        params.put("pageSize", pageSize);
        return Api.post("news/list", params, new TypeToken<List<NewsListBean.NewsListItemBean>>() {}.getType());
    }

    public static Flowable<NewsListBean.NewsListItemBean> getNewsItem(int infoId) {
        Map<String, Object> params = new HashMap<>();
        params.put("INFOID", infoId);
        return Api.post("news/get", params, NewsListBean.NewsListItemBean.class);
    }

    /**
     * The value is sent as given under SHARECOUNT, and no increment happens here. The caller
     * passes the new total, e.g. 5 after the fifth share of an item that stood at 4.
     */
    public static Flowable<NewsListBean.NewsListItemBean> setShareCount(int infoId, int shareCount) {
        Map<String, Object> params = new HashMap<>();
        params.put("INFOID", infoId);
        params.put("SHARECOUNT", shareCount);
        return Api.post("news/update", params, NewsListBean.NewsListItemBean.class);
    }

    /**
     * Asks collection/count for rows that match both USERID and INFOID, and parses the reply as a
     * plain Integer.
     */
    public static Flowable<Integer> countCollection(long userId, int infoId) {
        Map<String, Object> params = new HashMap<>();
        params.put("USERID", userId);
        params.put("INFOID", infoId);
        return Api.post("collection/count", params, Integer.class);
    }

    /** 收藏一条资讯：收藏表里存资讯的标题、简介、图片，供"我的收藏"列表显示 */
    public static Flowable<DummyBean> addCollection(long userId, NewsListBean.NewsListItemBean news) {
        Map<String, Object> params = new HashMap<>();
        params.put("USERID", userId);
        params.put("INFOID", news.INFOID);
        params.put("INFOTITLE", news.INFOTITLE);
        params.put("INFOINTRO", news.INFOINTRO);
        params.put("ZOOMURL", news.ZOOMURL);
        params.put("INFOTYPE", news.INFOTYPE);
        // ISCOLLECTION is always sent as 1 for a new collection row.
        params.put("ISCOLLECTION", 1);
        return Api.post("collection/add", params, DummyBean.class);
    }
}
