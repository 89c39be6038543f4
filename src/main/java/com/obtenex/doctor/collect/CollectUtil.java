/*
 * Client for the commands on the "/information" path, which fetch lists and details of Information
 * and CommentInfo beans or send actions on one item. Each method builds a WebParam from its
 * arguments, calls the inherited query with its own command number, and maps the reply in an
 * anonymous callback to listener.onResult(ok, state, payload). Calls that return data need state 0
 * and a non-null body and parse fastjson beans from it; action calls check only state and return
 * msg. Every failure branch prints a line and passes null as the payload, so callers get no server
 * message on failure.
 */
package com.obtenex.doctor.collect;

import com.alibaba.fastjson.JSON;
import com.obtenex.doctor.bean.CommentInfo;
import com.obtenex.doctor.bean.Information;
import com.obtenex.doctor.web.util.CustomRequest;
import com.obtenex.doctor.web.util.IWebKVParam;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;
import com.obtenex.doctor.web.util.WebParam;

import java.util.List;

public class CollectUtil extends Web implements ICollectUtil {
    /**
     * cmd (20001) is the list command; the other constants run from 20002 to 20007, one per
     * remaining method.
     */
    private static final int cmd = 20001;
    private static final String url = "/information";
    private static final int info_detail_cmd = 20002;
    private static final int comment_cmd = 20003;
    private static final int praise_cmd = 20004;
    private static final int operate_cmd = 20005;
    private static final int comment_list_cmd = 20006;
    private static final int collect_cmd = 20007;
    public CollectUtil() {

        super(url);
    }


    @Override
    public void getInfoList(int userId, int page, int pageSize, int publishId, int infoType, int Type, final OnResultListener listener) {

        IWebKVParam param = new WebParam();
        param.put("userId", userId);
        param.put("page",page);
        param.put("pageSize",pageSize);
        param.put("publishId", publishId);
        param.put("infoType", infoType);
        // The argument Type is sent under the lowercase key type.
        param.put("type", Type);

        query(cmd, param, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int cmd, int state, String msg, String body) {
                if (state == 0 && body != null) {
                    // INFORMATIONLIST holds a JSON array, e.g. a body {"INFORMATIONLIST":[{...}]}
                    // yields a one-element List<Information>.
                    String InformationList = JSON.parseObject(body).getString("INFORMATIONLIST");
                    List<Information> informationList =JSON.parseArray(InformationList,Information.class);
                    if (listener != null)
                        listener.onResult(true, state, informationList);

                } else {
                    // Failure covers a non-zero state or a null body; either way the payload is
                    // null, and only state tells the caller why.
                    System.out.println("获取资讯列表失败");
                    if(listener != null)
                        listener.onResult(false, state, null);
                }
            }
        });
    }

    @Override
    public void getInfoDetail(int userId, int infodId, final OnResultListener listener) {
        IWebKVParam param = new WebParam();
        param.put("userId", userId);
        param.put("infoId",infodId);

        query(info_detail_cmd, param, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int cmd, int state, String msg, String body) {
                if (state == 0 && body != null) {
                    JSON.parseObject(body);
                    // Unlike the list calls, the whole body is mapped onto one Information bean
                    // rather than a named field.
                    Information Informationdetail = JSON.parseObject(body,Information.class);
                    if (listener != null)
                        listener.onResult(true, state, Informationdetail);

                } else {
                    System.out.println("获取资讯失败");
                    if(listener != null)
                        listener.onResult(false, state, null);
                }
            }
        });
    }

    @Override
    public void getCommentInfo(int userId, int userType, int infoId, int objectiveId, int objectiveType, String commentContent, final OnResultListener listener) {
        IWebKVParam param = new WebParam();
        param.put("userId", userId);
        param.put("userType", userType);
        param.put("infoId", infoId);
        param.put("objectiveId", objectiveId);
        param.put("objectiveType", objectiveType);
        param.put("commentContent", commentContent);

        query(comment_cmd, param, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int cmd, int state, String msg, String body) {
                // An action call: success depends only on state, the payload is the server's msg,
                // and body is not read.
                if(state != 0){
                    System.out.println("评论资讯失败");
                    if(listener != null)
                        listener.onResult(false, state, null);
                }else {
                    if(listener != null)
                        listener.onResult(true, state, msg);
                }

            }
        });
    }

    @Override
    public void getPraiseInfo(int userId, int userType, int infoId, final OnResultListener listener) {

        IWebKVParam param = new WebParam();
        param.put("userId", userId);
        param.put("userType", userType);
        param.put("infoId", infoId);

        // Same state-only handling as the comment call, with msg as the success payload.
        query(praise_cmd, param, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int cmd, int state, String msg, String body) {
                if(state != 0){
                    System.out.println("资讯点赞失败");
                    if(listener != null)
                        listener.onResult(false, state, null);

                }else {
                    if(listener != null)
                        listener.onResult(true, state, msg);

                }

            }
        });
    }

    @Override
    public void OperateInfo(int userId, int infoId, int type, final OnResultListener listener) {

        IWebKVParam param = new WebParam();
        param.put("userId", userId);
        param.put("infoId", infoId);
        // type is the only argument besides the ids and is sent unchanged.
        param.put("type", type);

        query(operate_cmd, param, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int cmd, int state, String msg, String body) {
                if(state != 0){
                    System.out.println("操作失败");
                    if(listener != null)
                        listener.onResult(false, state, null);

                }else {
                    if(listener != null)
                        listener.onResult(true, state, msg);

                }
            }
        });
    }

    @Override
    public void getComentList(int page, int pageSize, int infodId, final OnResultListener listener) {
        IWebKVParam param = new WebParam();
        param.put("page", page);
        param.put("pageSize", pageSize);
        // The item id goes out under the key infodId, whereas getInfoDetail sends its id under
        // infoId.
        param.put("infodId", infodId);

        query(comment_list_cmd, param, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int cmd, int state, String msg, String body) {
                if (state == 0 && body != null) {
                    // COMMENTLIST is parsed into CommentInfo beans, the only call in this class
                    // that yields that type.
                    String CommentList = JSON.parseObject(body).getString("COMMENTLIST");
                    List<CommentInfo> commentInfoList= JSON.parseArray(CommentList,CommentInfo.class);
                    if (listener != null)
                        listener.onResult(true, state, commentInfoList);

                } else {
                    System.out.println("获取评论失败");
                    if(listener != null)
                        listener.onResult(false, state, null);
                }
            }
        });
    }

    @Override
    public void getInfoCollectList(int userId, int page, int pageSize, final OnResultListener listener) {
        IWebKVParam param = new WebParam();
        param.put("userId", userId);
        param.put("page",page);
        param.put("pageSize",pageSize);

        query(collect_cmd, param, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int cmd, int state, String msg, String body) {
                if (state == 0 && body != null) {
                    // Same list handling as getInfoList, but the array is read from
                    // INFOCOLLECTIONLIST.
                    String InformationList = JSON.parseObject(body).getString("INFOCOLLECTIONLIST");
                    List<Information> informationList =JSON.parseArray(InformationList,Information.class);
                    if (listener != null)
                        listener.onResult(true, state, informationList);

                } else {
                    System.out.println("获取资讯收藏列表失败");
                    if(listener != null)
                        listener.onResult(false, state, null);
                }
            }
        });

    }
}
