/*
 * Holds a record id with two lists of ids, tumor ids and family ids, each wrapped in its own
 * nested type. Both nested classes are static, so they are created without a ProfileResult and
 * hold no link to one.
 */
package com.obtenex.doctor.net.bean.consult;

import java.util.List;

public class ProfileResult {

    private int recordId;
    private List<TumorBean> tumor;
    private List<FamilyBean> family;

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public List<TumorBean> getTumor() {
        return tumor;
    }

    public void setTumor(List<TumorBean> tumor) {
        this.tumor = tumor;
    }

    public List<FamilyBean> getFamily() {
        return family;
    }

    public void setFamily(List<FamilyBean> family) {
        this.family = family;
    }

    /**
     * Carries a single int id, which reads 0 until setTumorId stores another value.
     */
    public static class TumorBean {

        private int tumorId;

        public int getTumorId() {
            return tumorId;
        }

        public void setTumorId(int tumorId) {
            this.tumorId = tumorId;
        }
    }

    public static class FamilyBean {

        private int famId;

        public int getFamId() {
            return famId;
        }

        public void setFamId(int famId) {
            this.famId = famId;
        }
    }
}
