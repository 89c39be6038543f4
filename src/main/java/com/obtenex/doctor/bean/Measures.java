/*
 * Carries one vital-sign measurement row, together with the id and content of a doctor's advice,
 * through upper-case fields and matching getters and setters. The two readings are float, so they
 * can hold fractions.
 */
package com.obtenex.doctor.bean;

import com.obtenex.doctor.web.util.IWebBeanParam;

import java.io.Serializable;

//体征检测

public class Measures implements IWebBeanParam,Serializable{
    private int ADVICEID;//医嘱id
    private String ADVICECONTENT;//医嘱内容表
    private long CREATETIME;//时间
    private int MEASUREID;//体征检测主表id
    /**
     * MEATYPE is never checked against the listed codes, so any int is stored as given.
     */
    private int MEATYPE;//类型 1血压 2血糖 3身高 4体重
    /**
     * A float keeps about seven significant digits, so a value such as 123.456789 is stored
     * rounded.
     */
    private float VALUE1;//数据1
    private float VALUE2;//数据2
    public int getADVICEID() {
        return ADVICEID;
    }
    /**
     * Each parameter is the field name with a lower-cased first letter. Because the two names
     * differ, the assignment needs no "this".
     */
    public void setADVICEID(int aDVICEID) {
        ADVICEID = aDVICEID;
    }
    public String getADVICECONTENT() {
        return ADVICECONTENT;
    }
    public void setADVICECONTENT(String aDVICECONTENT) {
        ADVICECONTENT = aDVICECONTENT;
    }
    public long getCREATETIME() {
        return CREATETIME;
    }
    public void setCREATETIME(long cREATETIME) {
        CREATETIME = cREATETIME;
    }
    public int getMEASUREID() {
        return MEASUREID;
    }
    public void setMEASUREID(int mEASUREID) {
        MEASUREID = mEASUREID;
    }
    public int getMEATYPE() {
        return MEATYPE;
    }
    public void setMEATYPE(int mEATYPE) {
        MEATYPE = mEATYPE;
    }
    public float getVALUE1() {
        return VALUE1;
    }
    public void setVALUE1(float vALUE1) {
        VALUE1 = vALUE1;
    }
    public float getVALUE2() {
        return VALUE2;
    }
    public void setVALUE2(float vALUE2) {
        VALUE2 = vALUE2;
    }
}
