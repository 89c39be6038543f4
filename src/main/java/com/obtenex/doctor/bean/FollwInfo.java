/*
 * Carries one answer to a follow-up questionnaire question: the question id, type, order, chosen
 * option ids, answer text and score. Each value has a getter and setter and none is checked.
 */
package com.obtenex.doctor.bean;

import com.obtenex.doctor.web.util.IWebBeanParam;

import java.io.Serializable;

//随访问卷 result
public class FollwInfo implements IWebBeanParam, Serializable{
    private long qid;//问题id
    private int qtype;//问题类型 1选择题 2填空题 3多选题
    private int sequence;//序号
    /**
     * The class stores these comma-separated values as one string and never splits them, so
     * callers must split on commas themselves.
     */
    private String optionid;//选项id/*选择题和多选题（可多个逗号分隔）*/
    private String answertext;//  Textarea 填空题  选择题填选项内容（可多个逗号分隔）
    /**
     * score and qtypename are set separately from qtype, and nothing here keeps qtypename
     * consistent with qtype.
     */
    private int score;
    private String qtypename;

    public long getQid() {
        return qid;
    }

    public void setQid(long qid) {
        this.qid = qid;
    }

    public int getQtype() {
        return qtype;
    }

    public void setQtype(int qtype) {
        this.qtype = qtype;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getOptionid() {
        return optionid;
    }

    public void setOptionid(String optionid) {
        this.optionid = optionid;
    }

    public String getAnswertext() {
        return answertext;
    }

    public void setAnswertext(String answertext) {
        this.answertext = answertext;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getQtypename() {
        return qtypename;
    }

    public void setQtypename(String qtypename) {
        this.qtypename = qtypename;
    }
}
