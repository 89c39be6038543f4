/*
 * Holds the user list from a patient search response, one PatientSearchItem per match. Each item
 * has an id, sex, birthday, user name, head portrait and a MedicineBean list. The fields carry no
 * annotations, so a mapper that matches by field name, such as Gson, reads keys spelled exactly
 * like these upper-case names.
 */
package com.obtenex.doctor.net.bean.user;

import com.obtenex.doctor.net.bean.common.MedicineBean;

import java.util.List;

public class PatientSearchResult {
	/**
	 * Null when the response has no USERLIST key, and an empty list when the array is empty, so
	 * callers check both cases before iterating.
	 */
	private List<PatientSearchItem> USERLIST;

	public List<PatientSearchItem> getUSERLIST() {
		return USERLIST;
	}

	public void setUSERLIST(List<PatientSearchItem> USERLIST) {
		this.USERLIST = USERLIST;
	}

	public static class PatientSearchItem {
		private long USERID;
		private int SEX;
		private long BIRTHDAY;
		private String USERNAME;
		private String HEADPORTRAIT;
		/**
		 * Stays null for an item whose JSON has no MEDICINELIST.
		 */
		private List<MedicineBean> MEDICINELIST;

		public long getUSERID() {
			return USERID;
		}

		public void setUSERID(long USERID) {
			this.USERID = USERID;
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

		public List<MedicineBean> getMEDICINELIST() {
			return MEDICINELIST;
		}

		public void setMEDICINELIST(List<MedicineBean> MEDICINELIST) {
			this.MEDICINELIST = MEDICINELIST;
		}
	}
}
