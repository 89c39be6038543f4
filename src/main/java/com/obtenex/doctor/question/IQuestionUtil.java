/*
 * Declares the questionnaire operations: lists filtered by user, disease or both, a paper's
 * questions, a patient's answers and paged answer records, each reporting through an
 * OnResultListener.
 */
package com.obtenex.doctor.question;

import com.obtenex.doctor.web.util.OnResultListener;

public interface IQuestionUtil {
    void getQuestList(long userID,String type,OnResultListener onResultListener);
    void getQuestDetail(long paperID,int userId,OnResultListener onResultListener);
    void getPatientQuest(long paperId,int userId,int recordId,OnResultListener onResultListener);
    void getQuestionnaireRecord(int getgUserID,int paperId,int page,int pageSize,OnResultListener onResultListener);
    void getquestionnaireList(String diease,OnResultListener onResultListener);
    void getquestionnaireLists(int userId,int patientId,String diease,OnResultListener onResultListener);
}
