package com.obtenex.doctor.db.entity;

/** A counter row of table_chat_record, stored by ChatRecordDao. */
public class ChatRecord {

    private Long id;
    private int count;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
