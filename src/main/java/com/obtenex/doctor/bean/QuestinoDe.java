/*
 * Describes one answer option of a questionnaire question: its own id, the id of its question, an
 * order label, its text and its score. questionId is long, matching the long questionId in
 * QuestionDetail, while optionId is int.
 */
package com.obtenex.doctor.bean;

import com.obtenex.doctor.web.util.IWebBeanParam;

import java.io.Serializable;

//问卷问题选项实体类
public class QuestinoDe implements IWebBeanParam, Serializable {

    private int optionId;
    private long questionId;
    /**
     * The order label is a String, so sorting by this field compares text: "10" comes before "2".
     */
    private String optionOn;//序号
    private String optionContent;//内容
    private int score;

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getOptionOn() {
        return optionOn;
    }

    public void setOptionOn(String optionOn) {
        this.optionOn = optionOn;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
