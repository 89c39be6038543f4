/*
 * Declares the information operations that CollectUtil implements; each method is void and
 * delivers its outcome only through the OnResultListener passed in.
 */
package com.obtenex.doctor.collect;

import com.obtenex.doctor.web.util.OnResultListener;

/**
 * In CollectUtil, the list methods hand the listener a List, getInfoDetail hands it an Information
 * and the action methods a msg string, with null on any failure.
 */
public interface ICollectUtil {

    /**
     * 获取首页资讯列表
     * */
    void getInfoList(int userId, int page, int pageSize, int publishId, int infoType, int Type, OnResultListener listener);
    /**
     * 获取资讯详情
     * */
    void getInfoDetail(int userId, int infodId, final OnResultListener listener);
    /**
     * 评论资讯
     * */
    void getCommentInfo(int userId, int userType, int infoId, int objectiveId, int objectiveType, String commentContent, OnResultListener listener);
    /**
     * 资讯点赞
     * */
    void getPraiseInfo(int userId, int userType, int infoId, OnResultListener listener);
    /**
     * 资讯收藏/资讯取消收藏
     * */
    void OperateInfo(int userId, int infoId, int type, OnResultListener listener);
    /**
     * 获取评论列表
     * */
    void getComentList(int page, int pageSize, int infodId, OnResultListener listener);
    /**
     * 获取收藏资讯列表
     * */
    void getInfoCollectList(int userId, int page, int pageSize, OnResultListener listener);
}
