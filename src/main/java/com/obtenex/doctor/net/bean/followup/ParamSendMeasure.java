/*
 * Holds the settings of remote measurements as nested plain data types with no logic of their own.
 * The outer class and FollowListBean only scope MeasureBean, which stores one measurement form's
 * window, interval, chosen days and advice. Its getters and setters keep values exactly as given,
 * with no checks on order or range.
 */
package com.obtenex.doctor.net.bean.followup;

import java.util.List;

/**
 * 远程测量要求：每个测量项目的起止日期、间隔、时间点与医嘱
 */
public class ParamSendMeasure {

    public static class FollowListBean {

        public static class MeasureBean {
            private int formId;
            private String formName;
            private long startTime;
            private long endTime;
            private int timeInterval;
            /**
             * The list is kept by reference: setDayList stores the caller's list and getDayList
             * hands back that same object, so later edits on either side show through.
             */
            private List<Integer> dayList;
            private String enjoin;

            public int getFormId() {
                return formId;
            }

            public void setFormId(int formId) {
                this.formId = formId;
            }

            public String getFormName() {
                return formName;
            }

            public void setFormName(String formName) {
                this.formName = formName;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public int getTimeInterval() {
                return timeInterval;
            }

            public void setTimeInterval(int timeInterval) {
                this.timeInterval = timeInterval;
            }

            public List<Integer> getDayList() {
                return dayList;
            }

            public void setDayList(List<Integer> dayList) {
                this.dayList = dayList;
            }

            public String getEnjoin() {
                return enjoin;
            }
        }
    }
}
