/*
 * Builds full server addresses: fixed page links from user ids, and completion of relative file
 * paths the server returns.
 */
package com.obtenex.doctor;

import com.obtenex.doctor.net.api.Api;

/**
 * 服务器上的网页与文件地址：资讯详情页、医生二维码名片；服务器给出的相对地址按服务器地址补全
 */
public class UrlUtils {

    public static String buildNewsDetailUrl(long userId, int infoId) {
        return Api.getBaseUrl() + "news/detail?infoId=" + infoId + "&userId=" + userId;
    }

    public static String buildQrCodeUrl(long userId, int type) {
        return Api.getBaseUrl() + "doctor/card?userId=" + userId + "&type=" + type;
    }

    /**
     * Null, empty and anything containing a scheme come back unchanged. A relative path is joined
     * to the base, so "/img/a.png" and "img/a.png" both become base + "img/a.png", joined the same
     * way as the fixed paths above.
     */
    public static String toFullUrl(String url) {
        if (url == null || url.isEmpty() || url.contains("://")) {
            return url;
        }
        return Api.getBaseUrl() + (url.startsWith("/") ? url.substring(1) : url);
    }
}
