/*
 * A read-only questionnaire record whose getters return stored values as they are; nothing here
 * converts STATUS, the times, ANSWER or SCORE.
 */
package com.obtenex.doctor.net.bean.paper;

/**
 * 发给一位患者的一份问卷：状态 0 待填写、1 已填写；填写后带答案和得分
 */
public class PaperRecord {
    private int PR_ID;
    private int PAPERID;
    private String PAPERNAME;
    private String USERNAME;
    private int STATUS;
    private long STARTTIME;
    /**
     * Nothing here ties SUCCTIME, ANSWER or SCORE to STATUS; if the source omits them they stay 0
     * or null.
     */
    private long SUCCTIME;
    private String ANSWER;
    private int SCORE;

    public int getPR_ID() {
        return PR_ID;
    }

    public int getPAPERID() {
        return PAPERID;
    }

    public String getPAPERNAME() {
        return PAPERNAME;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public long getSTARTTIME() {
        return STARTTIME;
    }

    public long getSUCCTIME() {
        return SUCCTIME;
    }

    public String getANSWER() {
        return ANSWER;
    }

    public int getSCORE() {
        return SCORE;
    }
}
