package com.obtenex.doctor.net.bean.equipment.huxijia;

import com.google.gson.annotations.SerializedName;

/**
 * 功能:九分僧生成报告到结果数据
 */
public class ReportResultReq {

    /** opeId	num	H		操作号	登录后获得的操作号*/
    /** opeName	char(32)	H		操作者名称	*/
    /** userId	num	H		使用者ID	如果是用户自己使用则为用户ID，如果是临时的网站认可的则为网站随机生成的ID*/
    /** userName	char(32)	H		使用者名称	*/
    /** sex	num	H		性别	0：M 1：F*/
    /** birthday	num		H	出生年月日	1900/01/01的积分天数*/
    /** BodyHeight	num		H	身高	单位厘米*/
    /** BodyWeight	num		H	体重	单位公斤*/
    /** smkoe	num		H	是否吸烟	0：非吸烟 1：吸烟*/
    /** deviceNo	char(64)		H	设备号	设备序列号*/
    /** refMode	char(8)	H		标准	参照的标准*/
    /** tips	char(64)	H		备注	*/

    @SerializedName("OPEID")
    private long opeId;
    /**
     * Each scalar field maps to its own SerializedName key. Several keys differ from the Java names:
     * bodyHeight uses HT, bodyWeight uses WT and rTime uses RTIME.
     */
    @SerializedName("OPENAME")
    private String opeName;
    @SerializedName("USERID")
    private long userId;
    @SerializedName("USERNAME")
    private String userName;
    /**
     * sex and smoke are ints defaulting to 0. Per the notes, an unset sex reads as M and an unset
     * smoke reads as non-smoker.
     */
    @SerializedName("SEX")
    private int sex;
    /**
     * birthday is a day count from 1900/01/01, per the note above, and not a timestamp.
     */
    @SerializedName("BIRTHDAY")
    private long birthday;
    /**
     * Height in centimetres and weight in kilograms are whole ints. A caller passing a float must
     * cast it, which drops the fraction.
     */
    @SerializedName("HT")
    private int bodyHeight;
    @SerializedName("WT")
    private int bodyWeight;
    @SerializedName("SMOKE")
    private int smoke;
    @SerializedName("DEVICENO")
    private String deviceNo;
    @SerializedName("REFMODE")
    private String refMode;
    @SerializedName("TIPS")
    private String tips;
    /**
     * rTime is the check time. Its accessors are spelled getRTime and setRTime.
     */
    @SerializedName("RTIME")
    private long rTime;//	检测时间
    /**
     * PRE1, PRE2 and PRE3 have no SerializedName key, unlike the fields above. Each is an independent slot
     * that stays null until set.
     */
    private PREBean PRE1;
    private PREBean PRE2;
    private PREBean PRE3;

    public long getOpeId() {
        return opeId;
    }

    public void setOpeId(long opeId) {
        this.opeId = opeId;
    }

    public String getOpeName() {
        return opeName;
    }

    public void setOpeName(String opeName) {
        this.opeName = opeName;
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

    public int getSmoke() {
        return smoke;
    }

    public void setSmoke(int smoke) {
        this.smoke = smoke;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getRefMode() {
        return refMode;
    }

    public void setRefMode(String refMode) {
        this.refMode = refMode;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public long getRTime() {
        return rTime;
    }

    /**
     * The parameter is spelled RTime but writes the field rTime.
     */
    public void setRTime(long RTime) {
        this.rTime = RTime;
    }

    public PREBean getPRE1() {
        return PRE1;
    }

    public void setPRE1(PREBean PRE1) {
        this.PRE1 = PRE1;
    }

    public PREBean getPRE2() {
        return PRE2;
    }

    public void setPRE2(PREBean PRE2) {
        this.PRE2 = PRE2;
    }

    public PREBean getPRE3() {
        return PRE3;
    }

    public void setPRE3(PREBean PRE3) {
        this.PRE3 = PRE3;
    }

    /**
     * Holds one measurement set. It has the same values as TestDatasSegment.DataSegmentItem but no
     * DATAID or selection flag.
     */
    public static class PREBean {
        private float FVC;
        private float FEV1;
        private float PEF;
        private float FEF25_75;
        private float MEF75;
        private float MEF50;
        private float MEF25;
        /**
         * POINTS is kept as a single String and is not parsed here.
         */
        private String POINTS;
        /**
         * CHECKTIME is a long with no unit stated.
         */
        private long CHECKTIME;

        public float getFVC() {
            return FVC;
        }

        public void setFVC(float FVC) {
            this.FVC = FVC;
        }

        public float getFEV1() {
            return FEV1;
        }

        public void setFEV1(float FEV1) {
            this.FEV1 = FEV1;
        }

        public float getPEF() {
            return PEF;
        }

        public void setPEF(float PEF) {
            this.PEF = PEF;
        }

        public float getFEF25_75() {
            return FEF25_75;
        }

        public void setFEF25_75(float FEF25_75) {
            this.FEF25_75 = FEF25_75;
        }

        public float getMEF75() {
            return MEF75;
        }

        public void setMEF75(float MEF75) {
            this.MEF75 = MEF75;
        }

        public float getMEF50() {
            return MEF50;
        }

        public void setMEF50(float MEF50) {
            this.MEF50 = MEF50;
        }

        public float getMEF25() {
            return MEF25;
        }

        public void setMEF25(float MEF25) {
            this.MEF25 = MEF25;
        }

        public String getPOINTS() {
            return POINTS;
        }

        public void setPOINTS(String POINTS) {
            this.POINTS = POINTS;
        }

        public long getCHECKTIME() {
            return CHECKTIME;
        }

        public void setCHECKTIME(long CHECKTIME) {
            this.CHECKTIME = CHECKTIME;
        }
    }
}
