/*
 * Exposes a single public INFORMATION field holding a NewsinfoDetailBean. That bean's fields are
 * also public, so code reads and writes them directly without accessors.
 */
package com.obtenex.doctor.net.bean.information;

import java.util.List;

/**
 * 最新资讯-通过id查询资讯详情
 */

public class NewsDetailBean {

    public NewsinfoDetailBean INFORMATION;

    public static class NewsinfoDetailBean {

        public int INFOID;
        public int USERID;
        public String INFOTITLE;
        public String INFOINTRO;
        public String INFODETAIL;
        public String ZOOMURL;
        public int ISCOLLECTION;
        public int ISPRAISE;
        public int INFOTYPE;
        public int COMMENTCOUNT;
        public int SHARECOUNT;
        public int PRAISECOUNT;
        public long INFOCREATETIME;
        public int PUBLISH_TYPE;
        /**
         * With the wildcard element type, readers get elements as Object, and nothing but null can
         * be added through this reference.
         */
        public List<?> FILELIST;

    }
}
