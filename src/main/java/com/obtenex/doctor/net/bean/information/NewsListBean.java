/*
 * A Serializable holder for a public INFORMATIONLIST. Neither class declares a serialVersionUID,
 * so the JVM computes one, and adding or removing a field breaks reading of older serialized data.
 */
package com.obtenex.doctor.net.bean.information;

import java.io.Serializable;
import java.util.List;

/**
 * 最新资讯-分页查询最新资讯列表
 */

public class NewsListBean implements Serializable{

    /**
     * Serializing this field needs the List implementation itself to be serializable, not just its
     * items.
     */
    public List<NewsListItemBean> INFORMATIONLIST;

    public static class NewsListItemBean implements Serializable{
        public int INFOID;
        public int USERID;
        public String INFOTITLE;
        public String INFOINTRO;
        public String ZOOMURL;
        public int INFOTYPE;
        public int ISCOLLECTION;
        public int ISPRAISE;
        public int COMMENTCOUNT;
        public int SHARECOUNT;
        public int COLLECTCOUNT;
        public int PRAISECOUNT;
        public long CREATETIME;
        public String USERNAME;
    }
}
