/*
 * Holds one family-history record: an int id, an int related-member value and a diagnosis text,
 * with plain accessors and no checks.
 */
package com.obtenex.doctor.net.bean.consult;

public class TumorFamily {
    private int famId; // 家系Id
    private int famMem;// 相关成员
    private String diagnosis;// 相关诊断

    public int getFamId() {
        return famId;
    }

    public void setFamId(int famId) {
        this.famId = famId;
    }

    public int getFamMem() {
        return famMem;
    }

    public void setFamMem(int famMem) {
        this.famMem = famMem;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }
}
