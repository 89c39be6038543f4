/*
 * Holds one list of MsgDBInfo entries behind a plain getter and setter; the list is null until
 * set.
 */
package com.obtenex.doctor.net.bean.notice;

import com.obtenex.doctor.db.entity.msg.MsgDBInfo;

import java.util.List;

public class NoticeSet {
    private List<MsgDBInfo> list;

    public List<MsgDBInfo> getList() {
        return list;
    }

    public void setList(List<MsgDBInfo> list) {
        this.list = list;
    }
}
