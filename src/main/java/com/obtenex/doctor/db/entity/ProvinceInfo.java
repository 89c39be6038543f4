/*
 * Holds one province as plain fields with getters and setters and no logic of its own. Every field
 * is boxed, so each can be null; code that unboxes getId or getProvinceId into an int must check
 * for null first, or it gets a NullPointerException.
 */
package com.obtenex.doctor.db.entity;

/** A province row of table_province, stored by ProvinceInfoDao. */
public class ProvinceInfo {

    private Integer id;
    private Integer provinceId;
    private String provinceName;
    private String pinyin;

    public ProvinceInfo() {
    }

    /**
     * Arguments are assigned in field order: id, provinceId, provinceName, pinyin.
     */
    public ProvinceInfo(Integer id, Integer provinceId, String provinceName, String pinyin) {
        this.id = id;
        this.provinceId = provinceId;
        this.provinceName = provinceName;
        this.pinyin = pinyin;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
