/*
 * Carries a page of breathing-session records: a BreathingRecords wrapper pairs an int total with
 * a list of BreathingRecordItem values. Each item is a flat set of int measurements plus a few
 * String and int tags. Every member is reached only through its own getter and setter, which store
 * and return values with no conversion, validation or computation, so no field's value depends on
 * another. Lists and Strings start null and ints zero until a setter assigns them.
 */
package com.obtenex.doctor.net.bean.measure.bmc;

import java.util.List;

public class BreathingRecords {

    /**
     * Kept separately from data and never recomputed from it: after setData with a 3-element list,
     * getTotal still returns whatever setTotal stored, or 0 if it was never called, so code must
     * not assume total equals data.size().
     */
    private int total;
    /**
     * Null until setData runs; the setter keeps the caller's list reference and getData returns
     * that same object, so changes made through either are shared.
     */
    private List<BreathingRecordItem> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<BreathingRecordItem> getData() {
        return data;
    }

    public void setData(List<BreathingRecordItem> data) {
        this.data = data;
    }

    /**
     * Static nested, so items can be built without a BreathingRecords instance. Some fields
     * (treat_minutes, max_tidal_volume, avg_tidal_volume, record_no) are declared after the
     * accessors that use them; Java resolves fields regardless of their position in the class
     * body, so moving these declarations does not change behaviour.
     */
    public static class BreathingRecordItem {

        /**
         * Every measurement is an int, so a fractional figure has to be rounded or scaled by
         * whoever calls the setter; a value such as 94.6 cannot be stored as is.
         */
        private int id;
        private int init_p;
        private int avg_treat_p;
        private int leak_minutes;
        private int vag_pr;
        private int eip;
        private int min_spo2;
        private int avg_spo2;
        private int odi;
        private int sni;
        private int ahi;
        private int spo2_minutes;
        private int total_compl_minutes;
        private int max_res_rate;
        private int avg_res_rate;
        private int spontaneous_insp_ratio;
        private int spontaneous_exp_ratio;
        private int max_minute_vent;
        private int avg_minute_vent;
        private int mix1;
        private int mix2;
        private int tidal_volume95;
        private int minute_vent95;
        private int res_rate95;
        private int ie_ratio;
        /**
         * state, upload_type and flag are plain ints defaulting to 0; this class defines no
         * constants for them and accepts any value.
         */
        private int state;
        /**
         * created and record_date are kept as raw Strings and nothing here parses them, so sorting
         * or comparing records by them follows String order, which matches time order only if the
         * text format makes it so.
         */
        private String created;
        private int upload_type;
        private String record_date;

        private int flag;

        /**
         * Declared apart from the other measurements but handled the same way: setP95 stores the
         * value and getP95 returns it unchanged.
         */
        private int p95;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public int getUpload_type() {
            return upload_type;
        }

        public void setUpload_type(int upload_type) {
            this.upload_type = upload_type;
        }

        public String getRecord_date() {
            return record_date;
        }

        public void setRecord_date(String record_date) {
            this.record_date = record_date;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getInit_p() {
            return init_p;
        }

        public void setInit_p(int init_p) {
            this.init_p = init_p;
        }

        public int getAvg_treat_p() {
            return avg_treat_p;
        }

        public void setAvg_treat_p(int avg_treat_p) {
            this.avg_treat_p = avg_treat_p;
        }

        public int getP95() {
            return p95;
        }

        public void setP95(int p95) {
            this.p95 = p95;
        }

        public int getLeak_minutes() {
            return leak_minutes;
        }

        public void setLeak_minutes(int leak_minutes) {
            this.leak_minutes = leak_minutes;
        }

        /**
         * Returns treat_minutes, declared just below; an item whose setter was never called
         * reports 0, which cannot be told apart here from a stored 0.
         */
        public int getTreat_minutes() {
            return treat_minutes;
        }

        public void setTreat_minutes(int treat_minutes) {
            this.treat_minutes = treat_minutes;
        }

        private int treat_minutes;

        public int getVag_pr() {
            return vag_pr;
        }

        public void setVag_pr(int vag_pr) {
            this.vag_pr = vag_pr;
        }

        public int getEip() {
            return eip;
        }

        public void setEip(int eip) {
            this.eip = eip;
        }

        public int getMin_spo2() {
            return min_spo2;
        }

        public void setMin_spo2(int min_spo2) {
            this.min_spo2 = min_spo2;
        }

        public int getAvg_spo2() {
            return avg_spo2;
        }

        public void setAvg_spo2(int avg_spo2) {
            this.avg_spo2 = avg_spo2;
        }

        public int getOdi() {
            return odi;
        }

        public void setOdi(int odi) {
            this.odi = odi;
        }

        public int getSni() {
            return sni;
        }

        public void setSni(int sni) {
            this.sni = sni;
        }

        public int getRecord_no() {
            return record_no;
        }

        public void setRecord_no(int record_no) {
            this.record_no = record_no;
        }

        public int getAhi() {
            return ahi;
        }

        public void setAhi(int ahi) {
            this.ahi = ahi;
        }

        public int getSpo2_minutes() {
            return spo2_minutes;
        }

        public void setSpo2_minutes(int spo2_minutes) {
            this.spo2_minutes = spo2_minutes;
        }

        public int getTotal_compl_minutes() {
            return total_compl_minutes;
        }

        public void setTotal_compl_minutes(int total_compl_minutes) {
            this.total_compl_minutes = total_compl_minutes;
        }

        public int getMax_res_rate() {
            return max_res_rate;
        }

        public void setMax_res_rate(int max_res_rate) {
            this.max_res_rate = max_res_rate;
        }

        public int getAvg_res_rate() {
            return avg_res_rate;
        }

        public void setAvg_res_rate(int avg_res_rate) {
            this.avg_res_rate = avg_res_rate;
        }

        public int getSpontaneous_insp_ratio() {
            return spontaneous_insp_ratio;
        }

        public void setSpontaneous_insp_ratio(int spontaneous_insp_ratio) {
            this.spontaneous_insp_ratio = spontaneous_insp_ratio;
        }

        public int getSpontaneous_exp_ratio() {
            return spontaneous_exp_ratio;
        }

        public void setSpontaneous_exp_ratio(int spontaneous_exp_ratio) {
            this.spontaneous_exp_ratio = spontaneous_exp_ratio;
        }

        public int getMax_minute_vent() {
            return max_minute_vent;
        }

        public void setMax_minute_vent(int max_minute_vent) {
            this.max_minute_vent = max_minute_vent;
        }

        public int getAvg_minute_vent() {
            return avg_minute_vent;
        }

        public void setAvg_minute_vent(int avg_minute_vent) {
            this.avg_minute_vent = avg_minute_vent;
        }

        public int getMax_tidal_volume() {
            return max_tidal_volume;
        }

        public void setMax_tidal_volume(int max_tidal_volume) {
            this.max_tidal_volume = max_tidal_volume;
        }

        public int getAvg_tidal_volume() {
            return avg_tidal_volume;
        }

        public void setAvg_tidal_volume(int avg_tidal_volume) {
            this.avg_tidal_volume = avg_tidal_volume;
        }

        private int max_tidal_volume;
        private int avg_tidal_volume;

        public int getMix1() {
            return mix1;
        }

        public void setMix1(int mix1) {
            this.mix1 = mix1;
        }

        public int getMix2() {
            return mix2;
        }

        public void setMix2(int mix2) {
            this.mix2 = mix2;
        }

        /**
         * The fields ending in 95 are stored exactly as given; nothing here computes them from the
         * max and avg fields beside them, so the two sets can disagree.
         */
        public int getTidal_volume95() {
            return tidal_volume95;
        }

        public void setTidal_volume95(int tidal_volume95) {
            this.tidal_volume95 = tidal_volume95;
        }

        public int getMinute_vent95() {
            return minute_vent95;
        }

        public void setMinute_vent95(int minute_vent95) {
            this.minute_vent95 = minute_vent95;
        }

        public int getRes_rate95() {
            return res_rate95;
        }

        public void setRes_rate95(int res_rate95) {
            this.res_rate95 = res_rate95;
        }

        public int getIe_ratio() {
            return ie_ratio;
        }

        public void setIe_ratio(int ie_ratio) {
            this.ie_ratio = ie_ratio;
        }

        /**
         * Declared last in the class, well after getRecord_no and setRecord_no; like the other
         * ints it stays 0 unless setRecord_no is called.
         */
        private int record_no;

    }
}
