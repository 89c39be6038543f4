/*
 * A read-only chat entry whose getters return the sender's name, avatar, sex code, message text
 * and creation time exactly as stored, with no formatting.
 */
package com.obtenex.doctor.net.bean.msg;

/**
 * 一条与患者的聊天记录
 */
public class ChatRecord {
    private String USERNAME;
    private String HEADPORTRAIT;
    private int SEX;
    private String CONTENT;
    private long CREATETIME;

    public String getUSERNAME() {
        return USERNAME;
    }

    public String getHEADPORTRAIT() {
        return HEADPORTRAIT;
    }

    public int getSEX() {
        return SEX;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public long getCREATETIME() {
        return CREATETIME;
    }
}
