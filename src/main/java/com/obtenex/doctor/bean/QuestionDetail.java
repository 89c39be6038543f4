/*
 * Holds one questionnaire question with its text, its type id and its list of QuestinoDe options.
 * The option accessors are named getList and setList while the field is optList, so
 * JavaBeans-style tools see a property called list, not optList.
 */
package com.obtenex.doctor.bean;

import com.obtenex.doctor.web.util.IWebBeanParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//问卷问题实体类
public class QuestionDetail implements IWebBeanParam, Serializable {


    private long questionId;
    private String content;
    private int qtypeId;

    private List<QuestinoDe> optList;

    /**
     * Starting with an empty list means a question that has no options yet still returns a
     * non-null list from getList.
     */
    public QuestionDetail() {
        this.optList = new ArrayList<>();

    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getQtypeId() {
        return qtypeId;
    }

    public void setQtypeId(int qtypeId) {
        this.qtypeId = qtypeId;
    }

    public List<QuestinoDe> getList() {
        return optList;
    }

    public void setList(List<QuestinoDe> list) {
        this.optList = list;
    }
}
