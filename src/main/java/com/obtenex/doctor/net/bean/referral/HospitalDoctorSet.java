/*
 * Models a list of doctors, each with profile data and a list of weekly duty slots. Unlike the
 * uppercase beans elsewhere, every key here is camelCase, matched by name with no annotations:
 * list at the top, the ReferralDoctor field names inside it, and week, pm and duType inside each
 * DutyTimeBean. Parsing walks list, then each doctor, then that doctor's dutyTime entries.
 */
package com.obtenex.doctor.net.bean.referral;

import java.util.List;

public class HospitalDoctorSet {

    /**
     * Lowercase key list, unlike the LIST used by the other wrappers; null when absent.
     */
    private List<ReferralDoctor> list;

    public List<ReferralDoctor> getList() {
        return list;
    }

    public void setList(List<ReferralDoctor> list) {
        this.list = list;
    }

    public static class ReferralDoctor {
        /**
         * Read from the key referral as an int; 0 when absent.
         */
        private int referral;
        private int doctorType;
        /**
         * An int here, while PatientRefferalRecord and OperationRecord4a hold user ids as long, so
         * moving an id between them needs a cast.
         */
        private int userId;
        private int jobTitle;
        private String headPortrait;
        private int sex;
        /**
         * Held as a long; nothing in this class converts it to a date or age.
         */
        private long birthday;
        private String userName;
        private int jobTeach;
        private String proficient;
        /**
         * The getter returns this same list reference, so changes a caller makes to it show up in
         * the bean; null when the key is missing.
         */
        private List<DutyTimeBean> dutyTime;
        private String deptName;

        public int getReferral() {
            return referral;
        }

        public void setReferral(int referral) {
            this.referral = referral;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getDoctorType() {
            return doctorType;
        }

        public void setDoctorType(int doctorType) {
            this.doctorType = doctorType;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public int getJobTitle() {
            return jobTitle;
        }

        public void setJobTitle(int jobTitle) {
            this.jobTitle = jobTitle;
        }

        public int getJobTeach() {
            return jobTeach;
        }

        public void setJobTeach(int jobTeach) {
            this.jobTeach = jobTeach;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getProficient() {
            return proficient;
        }

        public void setProficient(String proficient) {
            this.proficient = proficient;
        }

        public List<DutyTimeBean> getDutyTime() {
            return dutyTime;
        }

        public void setDutyTime(List<DutyTimeBean> dutyTime) {
            this.dutyTime = dutyTime;
        }

        /**
         * One duty slot; week, pm and duType are plain ints stored without range checks, each 0
         * when its key is absent.
         */
        public static class DutyTimeBean {
            private int week;
            private int pm;
            private int duType;

            public int getWeek() {
                return week;
            }

            public void setWeek(int week) {
                this.week = week;
            }

            public int getPm() {
                return pm;
            }

            public void setPm(int pm) {
                this.pm = pm;
            }

            public int getDuType() {
                return duType;
            }

            public void setDuType(int duType) {
                this.duType = duType;
            }
        }
    }
}
