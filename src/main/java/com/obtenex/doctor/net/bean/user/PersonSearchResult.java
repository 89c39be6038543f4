/*
 * Holds the user list from a person search, where each item has the patient search fields plus
 * department, hospital and integer user type, job title, JOBTEACH and doctor type. Names match
 * upper-case response keys exactly because there are no annotations, and int fields absent from
 * the response read as 0. Consumers pick fields by USERTYPE or DOCTORTYPE as needed, since one
 * item class serves every kind of user.
 */
package com.obtenex.doctor.net.bean.user;

import com.obtenex.doctor.net.bean.common.MedicineBean;

import java.util.List;

public class PersonSearchResult {
	/**
	 * Null when the response lacks USERLIST, and an empty list when the array has no entries.
	 */
	private List<PersonSearchItem> USERLIST;

	public List<PersonSearchItem> getUSERLIST() {
		return USERLIST;
	}

	public void setUSERLIST(List<PersonSearchItem> USERLIST) {
		this.USERLIST = USERLIST;
	}

	public static class PersonSearchItem{
		private long USERID;
		private int SEX;
		private long BIRTHDAY;
		private String USERNAME;
		private String HEADPORTRAIT;
		private List<MedicineBean> MEDICINELIST;
		private String DEPT;
		private String HOSPITAL;
		/**
		 * Stored as raw ints and not checked here, so any value the server sends, including 0 for
		 * a missing key, reaches callers unchanged.
		 */
		private int USERTYPE;
		private int JOBTITLE;
		private int JOBTEACH;

		public long getUSERID() {
			return USERID;
		}

		public void setUSERID(long USERID) {
			this.USERID = USERID;
		}
		public int getUSERTYPE() {
			return USERTYPE;
		}

		public void setUSERTYPE(int USERTYPE) {
			this.USERTYPE = USERTYPE;
		}
		/**
		 * Declared after some methods, but a reflection-based mapper still sees it like any other
		 * field, because field order in the source does not matter.
		 */
		private int DOCTORTYPE;

		public int getDOCTORTYPE() {
			return DOCTORTYPE;
		}

		public void setDOCTORTYPE(int DOCTORTYPE) {
			this.DOCTORTYPE = DOCTORTYPE;
		}

		public int getSEX() {
			return SEX;
		}

		public void setSEX(int SEX) {
			this.SEX = SEX;
		}

		public long getBIRTHDAY() {
			return BIRTHDAY;
		}

		public void setBIRTHDAY(long BIRTHDAY) {
			this.BIRTHDAY = BIRTHDAY;
		}

		public String getUSERNAME() {
			return USERNAME;
		}

		public void setUSERNAME(String USERNAME) {
			this.USERNAME = USERNAME;
		}

		public String getHEADPORTRAIT() {
			return HEADPORTRAIT;
		}

		public void setHEADPORTRAIT(String HEADPORTRAIT) {
			this.HEADPORTRAIT = HEADPORTRAIT;
		}

		public String getHOSPITAL() {
			return HOSPITAL;
		}

		public void setHOSPITAL(String HOSPITAL) {
			this.HOSPITAL = HOSPITAL;
		}

		public int getJOBTITLE() {
			return JOBTITLE;
		}

		public void setJOBTITLE(int JOBTITLE) {
			this.JOBTITLE = JOBTITLE;
		}

		public int getJOBTEACH() {
			return JOBTEACH;
		}

		public void setJOBTEACH(int JOBTEACH) {
			this.JOBTEACH = JOBTEACH;
		}

		public String getDEPT() {
			return DEPT;
		}

		public void setDEPT(String DEPT) {
			this.DEPT = DEPT;
		}

		public List<MedicineBean> getMEDICINELIST() {
			return MEDICINELIST;
		}

		public void setMEDICINELIST(List<MedicineBean> MEDICINELIST) {
			this.MEDICINELIST = MEDICINELIST;
		}

	}
}
