/*
 * Groups an integer status with three SegmentCount objects held in separate fields. Nothing here
 * links them, and each reference stays null until it is set.
 */
package com.obtenex.doctor.net.bean.stats;

public class TotalCount {

    /**
     * Reads 0 when never set, which is the int default.
     */
    private int status;
    private SegmentCount fjj;
    private SegmentCount copd;
    private SegmentCount osahs;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public SegmentCount getFjj() {
        return fjj;
    }

    public void setFjj(SegmentCount fjj) {
        this.fjj = fjj;
    }

    public SegmentCount getCopd() {
        return copd;
    }

    public void setCopd(SegmentCount copd) {
        this.copd = copd;
    }

    public SegmentCount getOsahs() {
        return osahs;
    }

    public void setOsahs(SegmentCount osahs) {
        this.osahs = osahs;
    }
}
