package com.obtenex.doctor.net.bean.equipment.huxijia;

/**
 * 功能:获得八分僧数据体
 */
public class ReportReqData {
    /** opeId	num	H		操作号	登录后获得的操作号*/
    /** opeType	num		H	操作类型	0:真正上报到服务器1：上报到服务器作为测试2：仅产生报告,不上报*/
    /** userId	num	H		使用者ID	如果是用户自己使用则为用户ID，如果是临时的,网站认可的则为网站随机生成的ID*/
    /** deviceid	num	H		设备ID	如果可从服务器获得,请填写服务器的设备ID,(0表示没有)*/
    /** deviceNo	char(64)	H		设备号	设备序列号*/
    /** pre1Time	num	H		时间点1	*/
    /** pre2Time	num	H		时间点2	*/
    /** pre3Time	num	H		时间点3	*/
    private long opeId;
    /**
     * An opeType left unset reads 0, which is the first value listed in the note above.
     */
    private int opeType;
    private long userId;
    /**
     * The default of 0 already means "no server device" per the note, so leaving deviceId unset
     * matches that case.
     */
    private int deviceId;
    private String deviceNo;
    /**
     * The three time points are separate longs that default to 0 when unset.
     */
    private long pre1Time;
    private long pre2Time;
    private long pre3Time;

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getRType() {
        return rType;
    }

    public void setRType(int rType) {
        this.rType = rType;
    }

    /**
     * The note gives recordId 32 bits and rType 8 bits. Both are stored as int, and nothing here
     * rejects a larger rType.
     */
    private int recordId;/*32	IN	H		记录索引号*/
    private int rType; /*8		IN	H		报告类型*/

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

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public long getPre1Time() {
        return pre1Time;
    }

    public void setPre1Time(long pre1Time) {
        this.pre1Time = pre1Time;
    }

    public long getPre2Time() {
        return pre2Time;
    }

    public void setPre2Time(long pre2Time) {
        this.pre2Time = pre2Time;
    }

    public long getPre3Time() {
        return pre3Time;
    }

    public void setPre3Time(long pre3Time) {
        this.pre3Time = pre3Time;
    }
}
