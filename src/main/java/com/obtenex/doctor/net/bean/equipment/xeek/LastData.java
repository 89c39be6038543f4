/*
 * Identifies one data entry by its dataId, the reportId it belongs to, a trainModel code and a
 * long dateTime.
 */
package com.obtenex.doctor.net.bean.equipment.xeek;

public class LastData {
    /**
     * Int ids default to 0 when never set, so an id of 0 cannot be told apart from a missing one.
     */
    private int dataId;
    private int trainModel;
    private long dateTime;
    private int reportId;


    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public int getTrainModel() {
        return trainModel;
    }

    public void setTrainModel(int trainModel) {
        this.trainModel = trainModel;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public int getReportId() {
        return reportId;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }
}
