/*
 * Implements the questionnaire operations on the inherited Web helper under the "/paper" path.
 * Every method builds a WebParam and calls query with its own command code. Its response listener
 * treats a nonzero state or a null body as failure; otherwise it parses the JSON body, takes one
 * field as a JSON array and converts it into bean objects for the caller's OnResultListener. Three
 * methods read the "LIST" field into Question objects, two read "ANSWERLIST", and one reads
 * "list". Failure hands on customMsg, except in getQuestionnaireRecord, which passes null.
 */
package com.obtenex.doctor.question;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtenex.doctor.bean.Papers;
import com.obtenex.doctor.bean.PatientQuestion;
import com.obtenex.doctor.bean.Question;
import com.obtenex.doctor.bean.QuestionDetail;
import com.obtenex.doctor.web.util.CustomRequest;
import com.obtenex.doctor.web.util.IWebKVParam;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;
import com.obtenex.doctor.web.util.WebParam;

import java.util.List;

public class QuestionUtil extends Web implements IQuestionUtil {
    /**
     * Command codes 40001 to 40006, one per method in declaration order from getQuestList to
     * getquestionnaireLists.
     */
    private static final int quest_cmd = 40001;
    private static final int quest_detail_cmd = 40002;
    private static final int patient_quest_cmd = 40003;
    private static final int questionnaire_record_cmd = 40004;
    private static final int questionnaire_list_cmd = 40005;
    private static final int questionnaires_list_cmd = 40006;
    private static final String url = "/paper";

    public QuestionUtil() {
        super(url);
    }

    /**
     * The interface names the String argument type, but here it is sent under the key "diease"
     * alongside userId.
     */
    @Override
    public void getQuestList(long userID,String diease, final OnResultListener onResultListener) {
        IWebKVParam param = new WebParam();
        param.put("userId", userID);
        param.put("diease",diease);

        query(quest_cmd, param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int cmd, int state, String customMsg, String customData) {
                // Checking customData for null before parseObject means a state-0 reply with no
                // body is still reported as failure, with customMsg as data.
                if (state!=0||customData==null){
                    System.out.println("获取问卷列表失败");
                    if (onResultListener!=null)
                        onResultListener.onResult(false,state,customMsg);
                    return;
                }
                // parseArray maps each element of the array text to a Question; a body without a
                // "LIST" key leaves s null.
                JSONObject jsonObject = JSON.parseObject(customData);
                String s = jsonObject.getString("LIST");

                List<Question> list = JSON.parseArray(s, Question.class);
                if (onResultListener!=null)
                    onResultListener.onResult(true,state,list);
            }
        });
    }

    /**
     * The interface calls the second argument userId, but it is named patientid here and sent
     * under the key "patientid"; the questions come from the lower-case "list" field as
     * QuestionDetail objects.
     */
    @Override
    public void getQuestDetail(long paperId, int patientid, final OnResultListener onResultListener) {
        IWebKVParam param = new WebParam();
        param.put("paperId", paperId);
        param.put("patientid", patientid);

        query(quest_detail_cmd, param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int cmd, int state, String customMsg, String customData) {
                if (state != 0||customData==null) {
                    System.out.println("获取问卷下所有问题以及选项失败");
                    if (onResultListener != null)
                        onResultListener.onResult(false, state, customMsg);
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(customData);
                String s = jsonObject.getString("list");
                List<QuestionDetail> list = JSON.parseArray(s, QuestionDetail.class);
                if (onResultListener != null)
                    onResultListener.onResult(true, state, list);
            }
        });
    }

    /**
     * Identifies the answers by paperId, userId and recordId together and reads them from
     * "ANSWERLIST" as PatientQuestion objects.
     */
    @Override
    public void getPatientQuest(long paperId, int userId,int recordId, final OnResultListener onResultListener) {
        IWebKVParam param = new WebParam();
        param.put("paperId",paperId);
        param.put("userId",userId);
        param.put("recordId",recordId);

        query(patient_quest_cmd, param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int cmd, int state, String customMsg, String customData) {
                if (state != 0||customData==null){
                    System.out.println("获取患者的问卷所有题目答题结果失败");
                    if (onResultListener != null)
                        onResultListener.onResult(false, state, customMsg);
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(customData);
                String s = jsonObject.getString("ANSWERLIST");
                List<PatientQuestion> list = JSON.parseArray(s, PatientQuestion.class);
                if (onResultListener != null)
                    onResultListener.onResult(true, state, list);
            }
        });
    }

    /**
     * getgUserID goes out under the key "userId", with page and pageSize forwarded unchecked; the
     * same "ANSWERLIST" field as getPatientQuest is parsed here, but into Papers objects.
     */
    @Override
    public void getQuestionnaireRecord(int getgUserID,int paperId,int page,int pageSize, final OnResultListener onResultListener) {
        IWebKVParam param = new WebParam();
        param.put("userId",getgUserID);
        param.put("paperId",paperId);
        param.put("page",page);
        param.put("pageSize",pageSize);

        query(questionnaire_record_cmd, param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int cmd, int state, String customMsg, String customData) {
                // This is the one method in the class that passes null instead of customMsg on
                // failure, so callers get no server message from it.
                if (state != 0||customData==null) {
                    System.out.println("获取问卷列表失败");
                    if (onResultListener != null)
                        onResultListener.onResult(false, state, null);
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(customData);
                String s = jsonObject.getString("ANSWERLIST");
                List<Papers> list = JSON.parseArray(s, Papers.class);
                if (onResultListener != null)
                    onResultListener.onResult(true, state, list);
            }
        });
    }

    /**
     * Filters only by the String dieaseId and shares the "LIST" field and Question type with
     * getQuestList.
     */
    @Override
    public void getquestionnaireList(String dieaseId, final OnResultListener onResultListener) {
        IWebKVParam param = new WebParam();
        param.put("dieaseId",dieaseId);

        query(questionnaire_list_cmd, param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int cmd, int state, String customMsg, String customData) {
                if (state != 0||customData==null) {
                    System.out.println("获取问卷列表失败");
                    if (onResultListener != null)
                        onResultListener.onResult(false, state, customMsg);
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(customData);
                String s = jsonObject.getString("LIST");
                List<Question> list = JSON.parseArray(s, Question.class);
                if (onResultListener != null)
                    onResultListener.onResult(true, state, list);
            }
        });
    }

    /**
     * Combines the filters: userId 5, patientId 9 and diease "3" put the entries userId=5,
     * patientId=9 and dieaseId="3", since the disease goes out under the key "dieaseId" despite
     * the parameter's name.
     */
    @Override
    public void getquestionnaireLists(int userId, int patientId, String diease, final OnResultListener onResultListener) {
        IWebKVParam param = new WebParam();
        param.put("userId",userId);
        param.put("patientId",patientId);
        param.put("dieaseId",diease);

        query(questionnaires_list_cmd, param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int cmd, int state, String customMsg, String customData) {
                if (state!=0||customData==null){
                    System.out.println("获取问卷列表失败");
                    if (onResultListener!=null)
                        onResultListener.onResult(false,state,customMsg);
                    return;
                }
                // Same parsing as getquestionnaireList: a body such as {"LIST":[a, b]} yields a
                // two-element Question list.
                JSONObject jsonObject = JSON.parseObject(customData);
                String s = jsonObject.getString("LIST");
                List<Question> list = JSON.parseArray(s, Question.class);
                if (onResultListener!=null)
                    onResultListener.onResult(true,state,list);
            }
        });
    }
}
