/*
 * Sends follow-up requests to the server and hands each reply to an OnResultListener as a typed
 * result. Each public method puts its arguments into a WebParam key-value set and calls the
 * inherited query with one of seven command codes. All seven share the path given to the Web
 * superclass in the constructor and differ only by code. A reply counts as success only when
 * status is 0 and a body is present. On success the body is parsed with fastjson into a list, an
 * int id or a single FollowDetail; otherwise the listener gets false, the status and the server
 * message. A null listener is allowed and simply receives nothing.
 */
package com.obtenex.doctor.follow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtenex.doctor.bean.FollowDetail;
import com.obtenex.doctor.bean.FollowInfo;
import com.obtenex.doctor.bean.FollowRecord;
import com.obtenex.doctor.web.util.CustomRequest;
import com.obtenex.doctor.web.util.IWebKVParam;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;
import com.obtenex.doctor.web.util.WebParam;

import java.util.List;

/**
 * 
 * @ClassName: FollowUtil
 * @see: 随访
 */
public class FollowUtil extends Web implements IFollowUtil {

    /**
     * Passed to the Web superclass through super(url) in the constructor, so every query from this
     * class uses it.
     */
    private static final String url = "/followup";

    /**
     * Command codes passed to query to pick the server operation. They run from 70001 to 70007,
     * one for each interface method.
     */
    private static final int list_cmd = 70001;// 患者随访历史记录
    private static final int send_cmd = 70002;// 发起随访（返回随访id）
    private static final int add_cmd = 70003;// 添加随访设备（返回advice_id）
    private static final int check_cmd = 70004;// 医生查看自己发出的随访列表
    private static final int detail_cmd = 70005;// 获取随访详情
    private static final int last_cmd = 70006;// 获取最近一次患者随访情况
    private static final int last_month_cmd = 70007;// 获取患者最近一个月随访情况

    public FollowUtil() {
        super(url);
    }

    /**
     * Requests one page of a patient's follow-up records. userId is the only long parameter in the
     * class and is put as a long. The other four values are sent under their own names with no
     * checks.
     */
    @Override
    public void getPatientRecord(long userId, int careId, int type, int page,
            int pageSize, final OnResultListener listener) {
        IWebKVParam params = new WebParam();
        params.put("userId", userId);
        params.put("careId", careId);
        params.put("type", type);
        params.put("page", page);
        params.put("pageSize", pageSize);

        super.query(list_cmd, params, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int cmd, int status, String msg, String body) {
                int errorCode = status;
                // Both conditions are required. A zero status with a null body falls into the
                // failure branch, where errorCode is still 0, so callers must test isSuccess
                // rather than errorCode.
                if (errorCode == 0 && body != null) {
                    JSONObject jsonObject = JSON.parseObject(body);
                    // The records sit under the upper-case LIST key. They are read back as text
                    // and mapped onto FollowRecord, so the listener receives a List<FollowRecord>.
                    String listStr = jsonObject.getString("LIST");
                    List<FollowRecord> list = JSON.parseArray(listStr,
                            FollowRecord.class);
                    if (listener != null) {
                        listener.onResult(true, errorCode, list);
                    }
                } else {
                    // The message is only printed to standard output. Callers learn of the failure
                    // solely through the listener.
                    System.out.println("获取患者随访历史记录失败");
                    if (listener != null) {
                        listener.onResult(false, errorCode, msg);
                    }
                }
            }
        });
    }

    /**
     * followInfo must be non-null, because all eight of its getters run before any request is
     * made. Each field goes out under its own key, including dayList as the getter returns it.
     */
    @Override
    public void sendFollow(FollowInfo followInfo, final OnResultListener listener) {
        IWebKVParam params = new WebParam();
        params.put("userId", followInfo.getUserId());
        params.put("patientId", followInfo.getPatientId());
        params.put("paperId", followInfo.getPaperId());
        params.put("enjoin", followInfo.getEnjoin());
        params.put("startTime", followInfo.getStartTime());
        params.put("timeSpace", followInfo.getTimeSpace());
        params.put("frequency", followInfo.getFrequency());
        params.put("dayList", followInfo.getDayList());
        super.query(send_cmd, params, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int cmd, int status, String msg, String body) {
                int errorCode = status;
                if (errorCode == 0 && body != null) {
                    JSONObject jsonObject = JSON.parseObject(body);
                    // Reads CAREID from the reply. getIntValue yields 0 when the key is absent,
                    // and that 0 still reaches the listener as a success.
                    int cardId = jsonObject.getIntValue("CAREID");
                    if (listener != null) {
                        listener.onResult(true, errorCode, cardId);
                    }
                } else {
                    System.out.println("发起随访失败");
                    if (listener != null) {
                        listener.onResult(false, errorCode, msg);
                    }
                }
            }
        });
    }

    /**
     * Sends recordId and content for the given user. The listener receives the int under ADVICEID
     * in the reply.
     */
    @Override
    public void addFollowDevice(int userId, int recordId, String content,
            final OnResultListener listener) {
        IWebKVParam params = new WebParam();
        params.put("userId", userId);
        params.put("recordId", recordId);
        params.put("content", content);

        super.query(add_cmd, params, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int cmd, int status, String msg, String body) {
                int errorCode = status;
                if (errorCode == 0 && body != null) {
                    JSONObject jsonObject = JSON.parseObject(body);
                    int adviceid = jsonObject.getIntValue("ADVICEID");
                    if (listener != null) {
                        listener.onResult(true, errorCode, adviceid);
                    }
                } else {
                    System.out.println("添加随访建议失败");
                    if (listener != null) {
                        listener.onResult(false, errorCode, msg);
                    }
                }
            }
        });
    }

    /**
     * Pages through the follow-ups the user sent. The request and the LIST parsing match
     * getPatientRecord, but here the entries are mapped to FollowDetail.
     */
    @Override
    public void CheckFollowRecord(int userId, int page, int pageSize,
            final OnResultListener listener) {
        IWebKVParam params = new WebParam();
        params.put("userId", userId);
        params.put("page", page);
        params.put("pageSize", pageSize);

        super.query(check_cmd, params, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int cmd, int status, String msg, String body) {
                int errorCode = status;
                if (errorCode == 0 && body != null) {
                    JSONObject jsonObject = JSON.parseObject(body);
                    String listStr = jsonObject.getString("LIST");
                    List<FollowDetail> list = JSON.parseArray(listStr,
                            FollowDetail.class);
                    if (listener != null) {
                        listener.onResult(true, errorCode, list);
                    }
                } else {
                    System.out.println(" 医生查看自己发出的随访列表失败");
                    if (listener != null) {
                        listener.onResult(false, errorCode, msg);
                    }
                }
            }
        });
    }

    /**
     * The whole reply body, rather than a LIST field, is mapped onto one FollowDetail. The
     * listener therefore gets a single object, not a list.
     */
    @Override
    public void getFollowDetail(int userId, int careId,
            final OnResultListener listener) {
        IWebKVParam params = new WebParam();
        params.put("userId", userId);
        params.put("careId", careId);

        super.query(detail_cmd, params, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int cmd, int status, String msg, String body) {
                int errorCode = status;
                if (errorCode == 0 && body != null) {
                    FollowDetail list = JSON
                            .parseObject(body, FollowDetail.class);
                    if (listener != null) {
                        listener.onResult(true, errorCode, list);
                    }
                } else {
                    System.out.println("获取随访详情失败");
                    if (listener != null) {
                        listener.onResult(false, errorCode, msg);
                    }
                }
            }
        });
    }

    /**
     * Same parameters and single-object parsing as getFollowDetail. Only the command code
     * (last_cmd) differs.
     */
    @Override
    public void getLastFollowRecord(int userId, int careId,
            final OnResultListener listener) {
        IWebKVParam params = new WebParam();
        params.put("userId", userId);
        params.put("careId", careId);

        super.query(last_cmd, params, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int cmd, int status, String msg, String body) {
                int errorCode = status;
                if (errorCode == 0 && body != null) {
                    FollowDetail list = JSON
                            .parseObject(body, FollowDetail.class);
                    if (listener != null) {
                        listener.onResult(true, errorCode, list);
                    }
                } else {
                    System.out.println("获取最近一次患者随访情况失败");
                    if (listener != null) {
                        listener.onResult(false, errorCode, msg);
                    }
                }
            }
        });
    }

    /**
     * Same parameters and single-object parsing as getFollowDetail, using last_month_cmd.
     */
    @Override
    public void getLastMonthFollowRe(int userId, int careId,
            final OnResultListener listener) {
        IWebKVParam params = new WebParam();
        params.put("userId", userId);
        params.put("careId", careId);

        super.query(last_month_cmd, params, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int cmd, int status, String msg, String body) {
                int errorCode = status;
                if (errorCode == 0 && body != null) {
                    FollowDetail list = JSON
                            .parseObject(body, FollowDetail.class);
                    if (listener != null) {
                        listener.onResult(true, errorCode, list);
                    }
                } else {
                    System.out.println("获取患者最近一个月随访情况失败");
                    if (listener != null) {
                        listener.onResult(false, errorCode, msg);
                    }
                }
            }
        });
    }
}
