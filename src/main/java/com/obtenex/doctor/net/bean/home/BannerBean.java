/*
 * A read-only home-page banner entry whose getters return the stored image, info id, title, intro
 * and link; BANNERID is held but has no getter.
 */
package com.obtenex.doctor.net.bean.home;

/**
 * 首页轮播图：图片地址，点击后打开的资讯
 */
public class BannerBean {
    private int BANNERID;
    private String IMGURL;
    private int INFOID;
    private String TITLE;
    private String INTRO;
    private String URL;

    public String getIMGURL() {
        return IMGURL;
    }

    public int getINFOID() {
        return INFOID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public String getINTRO() {
        return INTRO;
    }

    public String getURL() {
        return URL;
    }
}
