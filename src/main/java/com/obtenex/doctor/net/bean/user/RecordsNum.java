/*
 * Holds four integer counts that share one response: PRCOUNT, MRCOUNT, REFCOUNT and CONCOUNT. A
 * count never set reads as 0, so zero and absent cannot be told apart.
 */
package com.obtenex.doctor.net.bean.user;

public class RecordsNum {
	private int PRCOUNT;
	private int MRCOUNT;
	private int REFCOUNT;
	private int CONCOUNT;

	public int getPRCOUNT() {
		return PRCOUNT;
	}

	public void setPRCOUNT(int PRCOUNT) {
		this.PRCOUNT = PRCOUNT;
	}

	public int getMRCOUNT() {
		return MRCOUNT;
	}

	public void setMRCOUNT(int MRCOUNT) {
		this.MRCOUNT = MRCOUNT;
	}

	public int getREFCOUNT() {
		return REFCOUNT;
	}

	public void setREFCOUNT(int REFCOUNT) {
		this.REFCOUNT = REFCOUNT;
	}

	public int getCONCOUNT() {
		return CONCOUNT;
	}

	public void setCONCOUNT(int CONCOUNT) {
		this.CONCOUNT = CONCOUNT;
	}
}
