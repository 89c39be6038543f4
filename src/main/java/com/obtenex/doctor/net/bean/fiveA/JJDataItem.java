/*
 * Holds one record of numeric attributes, the text JJ_NO and a list of attached FileMeta, with
 * plain getters and setters and no logic of its own. Each value is stored exactly as set or
 * parsed, with no range or null checks. Field names are upper case with underscores, so a mapper
 * that matches keys by field name, as Gson does when no SerializedName is given, reads keys
 * spelled exactly the same way.
 */
package com.obtenex.doctor.net.bean.fiveA;

import com.obtenex.doctor.net.bean.common.FileMeta;

import java.util.List;

public class JJDataItem {

    /**
     * Every int field defaults to 0 and DIAM to 0.0 when it is never set or its key is absent, so
     * an absent value cannot be told apart from a real zero.
     */
    private int DENSITY;
    /**
     * DIAM is the only field typed double, so it is the only numeric value here that can hold a
     * fraction.
     */
    private double DIAM;
    private int JJID;
    private int JJ_BOUND;
    private int JJ_CHANGE;
    private int JJ_DOWN;
    private int JJ_EDGE;
    private int JJ_GH;
    private int JJ_KP;
    private int JJ_KQ;
    private int JJ_LEAF;
    private int JJ_MC;
    /**
     * JJ_NO is the only String field; unlike the int fields it stays null when unset.
     */
    private String JJ_NO;
    private int JJ_POS;
    private int JJ_SHAPE;
    private int JJ_TYPE;
    private int JJ_XG;
    private int JJ_XM;
    private int JJ_ZQG;
    /**
     * fileList stays null unless set, and the getter returns the stored list itself, so every
     * caller shares and can change the same list.
     */
    private List<FileMeta> fileList;
    /**
     * opeType starts at 0 here, whereas ModelDataItem initialises its own opeType to -1.
     */
    private int opeType;

    public int getDENSITY() {
        return DENSITY;
    }

    public void setDENSITY(int DENSITY) {
        this.DENSITY = DENSITY;
    }

    public double getDIAM() {
        return DIAM;
    }

    public void setDIAM(double DIAM) {
        this.DIAM = DIAM;
    }

    public int getJJID() {
        return JJID;
    }

    public void setJJID(int JJID) {
        this.JJID = JJID;
    }

    public int getJJ_BOUND() {
        return JJ_BOUND;
    }

    public void setJJ_BOUND(int JJ_BOUND) {
        this.JJ_BOUND = JJ_BOUND;
    }

    public int getJJ_CHANGE() {
        return JJ_CHANGE;
    }

    public void setJJ_CHANGE(int JJ_CHANGE) {
        this.JJ_CHANGE = JJ_CHANGE;
    }

    public int getJJ_DOWN() {
        return JJ_DOWN;
    }

    public void setJJ_DOWN(int JJ_DOWN) {
        this.JJ_DOWN = JJ_DOWN;
    }

    public int getJJ_EDGE() {
        return JJ_EDGE;
    }

    public void setJJ_EDGE(int JJ_EDGE) {
        this.JJ_EDGE = JJ_EDGE;
    }

    public int getJJ_GH() {
        return JJ_GH;
    }

    public void setJJ_GH(int JJ_GH) {
        this.JJ_GH = JJ_GH;
    }

    public int getJJ_KP() {
        return JJ_KP;
    }

    public void setJJ_KP(int JJ_KP) {
        this.JJ_KP = JJ_KP;
    }

    public int getJJ_KQ() {
        return JJ_KQ;
    }

    public void setJJ_KQ(int JJ_KQ) {
        this.JJ_KQ = JJ_KQ;
    }

    public int getJJ_LEAF() {
        return JJ_LEAF;
    }

    public void setJJ_LEAF(int JJ_LEAF) {
        this.JJ_LEAF = JJ_LEAF;
    }

    public int getJJ_MC() {
        return JJ_MC;
    }

    public void setJJ_MC(int JJ_MC) {
        this.JJ_MC = JJ_MC;
    }

    public String getJJ_NO() {
        return JJ_NO;
    }

    public void setJJ_NO(String JJ_NO) {
        this.JJ_NO = JJ_NO;
    }

    public int getJJ_POS() {
        return JJ_POS;
    }

    public void setJJ_POS(int JJ_POS) {
        this.JJ_POS = JJ_POS;
    }

    public int getJJ_SHAPE() {
        return JJ_SHAPE;
    }

    public void setJJ_SHAPE(int JJ_SHAPE) {
        this.JJ_SHAPE = JJ_SHAPE;
    }

    public int getJJ_TYPE() {
        return JJ_TYPE;
    }

    public void setJJ_TYPE(int JJ_TYPE) {
        this.JJ_TYPE = JJ_TYPE;
    }

    public int getJJ_XG() {
        return JJ_XG;
    }

    public void setJJ_XG(int JJ_XG) {
        this.JJ_XG = JJ_XG;
    }

    public int getJJ_XM() {
        return JJ_XM;
    }

    public void setJJ_XM(int JJ_XM) {
        this.JJ_XM = JJ_XM;
    }

    public int getJJ_ZQG() {
        return JJ_ZQG;
    }

    public void setJJ_ZQG(int JJ_ZQG) {
        this.JJ_ZQG = JJ_ZQG;
    }

    public List<FileMeta> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileMeta> fileList) {
        this.fileList = fileList;
    }

    public int getOpeType() { return opeType; }

    public void setOpeType(int opeType) { this.opeType = opeType; }
}
