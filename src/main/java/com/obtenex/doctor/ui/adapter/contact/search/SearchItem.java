/*
 * Immutable value for one global search hit: type tells which kind of record id refers to, and
 * every field is set once in the constructor and only read afterwards.
 */
package com.obtenex.doctor.ui.adapter.contact.search;

/**
 * 全局搜索的一条结果：患者、医生或专家
 */
public class SearchItem {
    /**
     * Values for type; the constructor does not check that a passed type is one of these three.
     */
    public static final int TYPE_PATIENT = 0;
    public static final int TYPE_DOCTOR = 1;
    public static final int TYPE_EXPERT = 2;

    private final int type;
    private final long id;
    private final String name;
    private final String info;
    private final int sex;

    public SearchItem(int type, long id, String name, String info, int sex) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.info = info;
        this.sex = sex;
    }

    public int getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public int getSex() {
        return sex;
    }
}
