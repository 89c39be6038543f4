/*
 * Holds one nodule record: an operation flag, an int id, a text number, a double diameter, a set
 * of int-coded imaging features and a list of attached FileMeta entries. Each accessor stores or
 * returns its value unchanged. The code sets written beside the fields are therefore not enforced,
 * and a fileList that was never set stays null.
 */
package com.obtenex.doctor.net.bean.copd;

import com.obtenex.doctor.net.bean.common.FileMeta;

import java.util.List;

public class JJDataItem {
    private int opeType;//	操作标识符
    private int JJID;//	患者结节id 主键
    private String JJ_NO;//	结节编号
    /**
     * DIAM is a double here, while FiveARecordItem keeps its diameter as a float, so copying a
     * value into it narrows the precision.
     */
    private double DIAM;//	直径(cm)
    private int JJ_TYPE;//	CT影像类型0-非实性结节；1-部分实性结节；2-实性结节
    private int JJ_SHAPE;//	形态0-圆形；1-椭圆形；2-不规则
    private int JJ_MC;//	边缘0-不清楚；1-清楚
    private int JJ_BOUND;//	边界0-光滑；1-欠光滑
    private int JJ_XM;//	胸膜牵拉0-有；1-无
    private int JJ_XG;
    private int JJ_EDGE;//	边缘特征-血管集束征0-轻度；1-中度；2-无征象
    /**
     * JJ_CHANGE codes start at 1, unlike most neighbouring codes, which start at 0. The default
     * value of 0 on a new instance therefore falls outside the listed set.
     */
    private int JJ_CHANGE;//	性状1-稳定；2-缩小；3-增大；4-消失
    private int JJ_ZQG;//	类型校钙化0-无；1-周围性钙化；2-弥漫性钙化；3-点状钙化；4-爆米花样点
    private int JJ_LEAF;//	支气管充气征0-无；1-有
    private int JJ_KQ;//	空泡征0-无；1-有；2-不确定
    private int JJ_GH;//	坏死征0-无；1-有；2-不确定
    private int JJ_DOWN;//	羚羊角征0-无；1-有；2-不确定
    private int DENSITY;//	密度
    /**
     * JJ_POS likewise lists only 1 and 2, so an unset field reads as 0 and matches neither side.
     */
    private int JJ_POS;//	位置1-左；2-右
    private int JJ_KP;//	空洞

     /**
      * fileList and JJ_NO are the only reference fields, and a new instance has both null until
      * they are set.
      */
     private List<FileMeta> fileList;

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

    public int getOpeType() {
        return opeType;
    }

    public void setOpeType(int opeType) {
        // opeType is stored as given; the setter does not check it against any set of operation
        // codes.
        this.opeType = opeType;
    }

    public List<FileMeta> getFileList() {
        // Returns the stored list itself, so changes made through it affect this object.
        return fileList;
    }

    public void setFileList(List<FileMeta> fileList) {
        this.fileList = fileList;
    }
}
