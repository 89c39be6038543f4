package com.obtenex.doctor.follow;

import com.obtenex.doctor.bean.FollowInfo;
import com.obtenex.doctor.web.util.OnResultListener;

/**
 * Asynchronous follow-up API. Each method returns at once and reports through the listener. On
 * failure isSuccess is false and obj is the server message. On success obj differs per method: a
 * list, an int id or a FollowDetail.
 */
public interface IFollowUtil {
    /**
     * 
     * @Title: getPatientRecord
     * @Description: 获取类型患者随访历史记录
     */
    void getPatientRecord(long userId, int careId, int type, int page,
            int pageSize, OnResultListener listener);

    /**
     * 
     * @Title: sendFollow
     * @Description: 发起随访
     */
    void sendFollow(FollowInfo followInfo, OnResultListener listener);

    /**
     * 
     * @Title: addFollowDevice
     * @Description: 添加随访设备
     */
    void addFollowDevice(int userId, int recordId, String content,
            OnResultListener listener);

    /**
     * 
     * @Title: CheckFollowRecord
     * @Description: 医生查看自己发出的随访列表
     */
    void CheckFollowRecord(int userId, int page, int pageSize,
            OnResultListener listener);

    /**
     * 
     * @Title: getFollowDetail
     * @Description: 获取随访详情
     */
    void getFollowDetail(int userId, int careId, OnResultListener listener);

    /**
     * 
     * @Title: getLastFollowRecord
     * @Description: 获取最近一次患者随访情况
     */
    void getLastFollowRecord(int userId, int careId, OnResultListener listener);

    /**
     * 
     * @Title: getLastMonthFollowRe
     * @Description: 获取患者最近一个月随访情况
     */
    void getLastMonthFollowRe(int userId, int careId, OnResultListener listener);
}
