/*
 * Wraps one int reportId, the same field name that HistoryRecord.Item and LastData carry.
 */
package com.obtenex.doctor.net.bean.equipment.xeek;

public class ReportData {
    int reportId;

    public int getReportId() {
        return reportId;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }
}
