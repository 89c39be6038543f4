/*
 * Holds one full test result: the tested user's profile, the device number, the flow point series
 * and the measured values, most of them paired with ...Pre values, plus two rate values. It is a
 * flat container in which every field has a plain getter and setter. No method derives one value
 * from another, so any pairing, ratio or check is left to callers. The inline comments give each
 * field's meaning and, for sex and trainModel, the allowed codes.
 */
package com.obtenex.doctor.net.bean.equipment.xeek;

import java.util.List;

public class RawData {

    private long opeId;
    /**
     * The inline comment names only code 1. Other values pass through unchanged because no setter
     * validates its input.
     */
    private int opeType;//1 肺功能
    private long userId;//测试用户ID
    private String userName;//测试用户名称
    /**
     * Only 1 and 2 are defined. An unset field holds 0, which reads as neither, so callers need a
     * fallback for it.
     */
    private int sex;//性别（1:男,2:女）
    /**
     * A long timestamp. Age is not computed here, so a caller who derives it must use the same
     * unit as the value supplied.
     */
    private long birthday;//生日时间戳
    /**
     * Both body fields are ints, so fractional centimetres or kilograms are lost before they reach
     * this object.
     */
    private int bodyHeight;//身高(cm)
    private int bodyWeight;//体重(kg)
    private String deviceNo;//设备编号
    private long reportTime;//报告时间时间戳
    /**
     * Flow points are held as strings, not numbers, so each must be parsed by the caller before
     * any arithmetic. The list is null when never set.
     */
    private List<String> points;//流速点数据
    /**
     * Per the inline comment, values 1 to 3 choose which measurement the test targets. Nothing
     * here checks the range, so 0 (unset) or 4 are stored as given.
     */
    private int trainModel;//测试模型:1、最大呼气流速 2、最大呼气量 3、用力呼气一秒量
    /**
     * From here down, most measured values come in pairs of the value and its ...Pre field, for
     * example fev1 with fev1Pre. A ratio such as fev1 / fev1Pre is left to callers: 2.4 / 3.0
     * gives 0.8, while a Pre value of 0 gives infinity, or NaN when both are 0.
     */
    private float pkFlo;//最大呼气流速
    private float pkFloPre;//预计值
    private float pkSin;//坪值
    private float pkSinPre ;//坪值预计值
    private float pkVol;//用力肺活量
    private float pkVolPre;//预计值
    private float fev1;//一秒
    private float fev1Pre ;//一秒预计值
    private float fef25;//FEF_25%
    private float fef25Pre;//预计值
    private float fef50;//FEF_50%
    private float fef50Pre;//预计值
    private float fef75;//FEF_75%
    private float fef75Pre;//预计值
    private float mmef;//FEF_25-75%
    private float mmefPre;//预计值
    /**
     * These two rate fields have no ...Pre partner, unlike the fields above them.
     */
    private float pefRate;//PEF变异率
    private float fpkRate ;//FPk变异率

    public long getOpeId() {
        return opeId;
    }

    public void setOpeId(long opeId) {
        this.opeId = opeId;
    }

    public int getOpeType() {
        return opeType;
    }

    public void setOpeType(int opeType) {
        this.opeType = opeType;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getBodyHeight() {
        return bodyHeight;
    }

    public void setBodyHeight(int bodyHeight) {
        this.bodyHeight = bodyHeight;
    }

    public int getBodyWeight() {
        return bodyWeight;
    }

    public void setBodyWeight(int bodyWeight) {
        this.bodyWeight = bodyWeight;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public long getReportTime() {
        return reportTime;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public int getTrainModel() {
        return trainModel;
    }

    public void setTrainModel(int trainModel) {
        this.trainModel = trainModel;
    }

    public float getPkFlo() {
        return pkFlo;
    }

    public void setPkFlo(float pkFlo) {
        this.pkFlo = pkFlo;
    }

    public float getPkFloPre() {
        return pkFloPre;
    }

    public void setPkFloPre(float pkFloPre) {
        this.pkFloPre = pkFloPre;
    }

    public float getPkSin() {
        return pkSin;
    }

    public void setPkSin(float pkSin) {
        this.pkSin = pkSin;
    }

    public float getPkSinPre() {
        return pkSinPre;
    }

    public void setPkSinPre(float pkSinPre) {
        this.pkSinPre = pkSinPre;
    }

    public float getPkVol() {
        return pkVol;
    }

    public void setPkVol(float pkVol) {
        this.pkVol = pkVol;
    }

    public float getPkVolPre() {
        return pkVolPre;
    }

    public void setPkVolPre(float pkVolPre) {
        this.pkVolPre = pkVolPre;
    }

    public float getFev1() {
        return fev1;
    }

    public void setFev1(float fev1) {
        this.fev1 = fev1;
    }

    public float getFev1Pre() {
        return fev1Pre;
    }

    public void setFev1Pre(float fev1Pre) {
        this.fev1Pre = fev1Pre;
    }

    public float getFef25() {
        return fef25;
    }

    public void setFef25(float fef25) {
        this.fef25 = fef25;
    }

    public float getFef25Pre() {
        return fef25Pre;
    }

    public void setFef25Pre(float fef25Pre) {
        this.fef25Pre = fef25Pre;
    }

    public float getFef50() {
        return fef50;
    }

    public void setFef50(float fef50) {
        this.fef50 = fef50;
    }

    public float getFef50Pre() {
        return fef50Pre;
    }

    public void setFef50Pre(float fef50Pre) {
        this.fef50Pre = fef50Pre;
    }

    public float getFef75() {
        return fef75;
    }

    public void setFef75(float fef75) {
        this.fef75 = fef75;
    }

    public float getFef75Pre() {
        return fef75Pre;
    }

    public void setFef75Pre(float fef75Pre) {
        this.fef75Pre = fef75Pre;
    }

    public float getMmef() {
        return mmef;
    }

    public void setMmef(float mmef) {
        this.mmef = mmef;
    }

    public float getMmefPre() {
        return mmefPre;
    }

    public void setMmefPre(float mmefPre) {
        this.mmefPre = mmefPre;
    }

    public float getPefRate() {
        return pefRate;
    }

    public void setPefRate(float pefRate) {
        this.pefRate = pefRate;
    }

    public float getFpkRate() {
        return fpkRate;
    }

    public void setFpkRate(float fpkRate) {
        this.fpkRate = fpkRate;
    }

    /**
     * The points accessors sit last, out of step with the field order. The setter stores the given
     * list reference itself, so later changes to that list show through getPoints().
     */
    public List<String> getPoints() {
        return points;
    }

    public void setPoints(List<String> points) {
        this.points = points;
    }
}
