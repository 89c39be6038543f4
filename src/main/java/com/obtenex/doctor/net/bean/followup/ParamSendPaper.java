/*
 * Builds a request body of a user id plus a list of FollowItem, each pairing one PaperItem with a
 * list of patient ids. Gson annotations rename two fields, so the output is shaped like {userId,
 * followList:[{paper:{startTime, endTime, enjoin, paperId, timeInterval, dayList:[{time}]},
 * patientList:[{patientId}]}]}. Accessors only store and return values.
 */
package com.obtenex.doctor.net.bean.followup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParamSendPaper {

    private int userId;
    private List<FollowItem> followList;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public List<FollowItem> getFollowList() {
        return followList;
    }

    public void setFollowList(List<FollowItem> followList) {
        this.followList = followList;
    }

    public static class FollowItem {

        private PaperItem paper;
        /**
         * Written under the key patientList, not patientIdList. Because the Java name and the key
         * differ, searching the payload for the field name finds nothing.
         */
        @SerializedName("patientList")
        private List<PatientIdItem> patientIdList;

        public PaperItem getPaper() {
            return paper;
        }

        public void setPaper(PaperItem paper) {
            this.paper = paper;
        }

        public List<PatientIdItem> getPatientIdList() {
            return patientIdList;
        }

        public void setPatientIdList(List<PatientIdItem> patientIdList) {
            this.patientIdList = patientIdList;
        }

        public static class PaperItem {

            private long startTime;
            /**
             * transient, so Gson leaves paperName out of the body and skips it when reading. It is
             * local data only, and is null in any instance Gson builds.
             */
            private transient String paperName;
            private long endTime;
            private String enjoin;
            private int paperId;
            /**
             * timeInterval and each TimeItem.time are ints sent as given. No ordering or range is
             * checked between them, startTime and endTime.
             */
            private int timeInterval;
            /**
             * When dayList is null, Gson's default settings omit it from the output rather than
             * writing null; an empty list is written as [].
             */
            private List<TimeItem> dayList;

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public String getPaperName() {
                return paperName;
            }

            public void setPaperName(String paperName) {
                this.paperName = paperName;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public String getEnjoin() {
                return enjoin;
            }

            public void setEnjoin(String enjoin) {
                this.enjoin = enjoin;
            }

            public int getPaperId() {
                return paperId;
            }

            public void setPaperId(int paperId) {
                this.paperId = paperId;
            }

            public int getTimeInterval() {
                return timeInterval;
            }

            public void setTimeInterval(int timeInterval) {
                this.timeInterval = timeInterval;
            }

            public List<TimeItem> getDayList() {
                return dayList;
            }

            public void setDayList(List<TimeItem> dayList) {
                this.dayList = dayList;
            }

            public static class TimeItem {

                private int time;

                public int getTime() {
                    return time;
                }

                public void setTime(int time) {
                    this.time = time;
                }
            }
        }

        public static class PatientIdItem {
            /**
             * Serialized as patientId. The field is a long, so ids above int range are kept,
             * unlike the int userId.
             */
            @SerializedName("patientId")
            private long id;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }
        }
    }
}
