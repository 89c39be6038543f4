/*
 * Plain data holder for one notice message. Gson fills it from server JSON with keys such as MSGID
 * and TYPE, or MsgDBInfoDao fills it from a table_msg row, and the same DAO writes it back to that
 * table.
 */
package com.obtenex.doctor.db.entity.msg;

import com.google.gson.annotations.SerializedName;

/**
 * A notice message of table_msg, stored by MsgDBInfoDao: pushed through JPush or read from the
 * server's message list. TYPE: 1 转诊, 2 会诊进度, 3 待处理会诊, 其它为系统消息; TARGETID 为相应记录的 id.
 */
public class MsgDBInfo {

    /**
     * Local row key of table_msg, not a server value. It stays null until MsgDBInfoDao inserts the
     * row and writes the generated id back; while it is null, the insert leaves the key unbound so
     * SQLite assigns one.
     */
    private Long id;
    @SerializedName("MSGID")
    private long msgId;
    @SerializedName("DOCTORID")
    private long doctorId;
    @SerializedName("TYPE")
    private int type;
    @SerializedName("TITLE")
    private String title;
    @SerializedName("CONTENT")
    private String content;
    @SerializedName("TARGETID")
    private int targetId;
    /**
     * An int rather than a boolean, to match the INTEGER NOT NULL isread column that MsgDBInfoDao
     * reads and writes.
     */
    @SerializedName("ISREAD")
    private int isRead;
    @SerializedName("CREATETIME")
    private long createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(long doctorId) {
        this.doctorId = doctorId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
