/*
 * Caches one user profile per userid in the tusermsg table. insert checks whether the userid is
 * already stored, then inserts a new row or overwrites the existing one inside a transaction. The
 * two queryPatientInfo overloads, one taking an int id and one a long, read the row back into a
 * DoctorInfo. buildSessionsValues is the mapping from DoctorInfo fields to column names, and the
 * read side uses the same names through getColumnIndex, so a column added on one side needs the
 * matching change on the other.
 */
package com.obtenex.doctor.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obtenex.doctor.bean.DoctorInfo;

public class DBMUserMsg implements IDatabaseManager.IDBMUserMsg {
	private SQLiteDatabase db = null;

	public DBMUserMsg(SQLiteDatabase db) {
		this.db = db;
	}
	
	@Override
	public void insert(DoctorInfo doctorinfo) {
		// The existence check happens before beginTransaction, so the choice between insert and
		// update is made from the table as it stands at that moment.
		DoctorInfo docinfo = queryPatientInfo(doctorinfo.getUserId());
		db.beginTransaction();
		try {
	        ContentValues cv = buildSessionsValues(doctorinfo);
	        if (docinfo == null){
	        	db.insert("tusermsg", null, cv);
	        }else{
	        	// The update writes every column, including userid itself with its unchanged
	        	// value, so the row keeps its key.
	        	db.update("tusermsg", cv, "userid = ?", new String[] {String.valueOf(doctorinfo.getUserId())});
	        }
	        
			// Marking success is what lets endTransaction commit. An exception from insert or
			// update skips this line, and the write is rolled back.
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}
	
	@Override
	public void update(DoctorInfo doctorinfo) {
		
	}

	@Override
	public DoctorInfo queryPatientInfo(int userid) {
		DoctorInfo doctorinfo = null;
		String sql = "select * from tusermsg where userid=" + userid;
		Cursor c = db.rawQuery(sql, null);
		// With no matching row the loop body never runs and null is returned, which insert reads
		// as "not stored yet". If several rows match, the last one read is kept.
		while (c.moveToNext()) {
			doctorinfo = new DoctorInfo();
			long userId = c.getLong(c.getColumnIndex("userid"));
			String userName = c.getString(c.getColumnIndex("username"));
			String headportrait = c.getString(c.getColumnIndex("headportrait"));
			// mobile and birthday are read with getLong, so values beyond the int range are not
			// truncated on the way back.
			long mobile = c.getLong(c.getColumnIndex("mobile"));
			String email = c.getString(c.getColumnIndex("email"));
			int sex = c.getInt(c.getColumnIndex("sex"));
			long birthday = c.getLong(c.getColumnIndex("birthday"));
			int hospitalid = c.getInt(c.getColumnIndex("hospitalid"));
			// The column name is spelled hospitaname here and in buildSessionsValues, and both
			// must match the table's own spelling.
			String hospitaname = c.getString(c.getColumnIndex("hospitaname"));
			int deptid = c.getInt(c.getColumnIndex("deptid"));
			String deptname = c.getString(c.getColumnIndex("deptname"));
			int jobtitleid = c.getInt(c.getColumnIndex("jobtitleid"));
			String jobtitle = c.getString(c.getColumnIndex("jobtitle"));
			String introduce = c.getString(c.getColumnIndex("introduce"));
			String source = c.getString(c.getColumnIndex("source"));
			int doctortype = c.getInt(c.getColumnIndex("doctortype"));
			
			doctorinfo.setUserId(userId);
			doctorinfo.setUserName(userName);
			doctorinfo.setHeadPortrait(headportrait);
			doctorinfo.setMobile(mobile);
			doctorinfo.setEmail(email);
			doctorinfo.setSex(sex);
			doctorinfo.setBirthday(birthday);
			doctorinfo.setHospitalId(hospitalid);
			doctorinfo.setHospitalName(hospitaname);
			doctorinfo.setDeptId(deptid);
			doctorinfo.setDeptName(deptname);
			doctorinfo.setJobTitleId(jobtitleid);
			doctorinfo.setJobTitle(jobtitle);
			doctorinfo.setIntroduce(introduce);
			doctorinfo.setSource(source);
			doctorinfo.setDoctortype(doctortype);
		}
		c.close();
		return doctorinfo;
	}
	
	@Override
	public DoctorInfo queryPatientInfo(long userid) {
		DoctorInfo doctorinfo = null;
		String sql = "select * from tusermsg where userid=" + userid;
		Cursor c = db.rawQuery(sql, null);
		while (c.moveToNext()) {
			doctorinfo = new DoctorInfo();
			long userId = c.getLong(c.getColumnIndex("userid"));
			String userName = c.getString(c.getColumnIndex("username"));
			String headportrait = c.getString(c.getColumnIndex("headportrait"));
			long mobile = c.getLong(c.getColumnIndex("mobile"));
			String email = c.getString(c.getColumnIndex("email"));
			int sex = c.getInt(c.getColumnIndex("sex"));
			long birthday = c.getLong(c.getColumnIndex("birthday"));
			int hospitalid = c.getInt(c.getColumnIndex("hospitalid"));
			String hospitaname = c.getString(c.getColumnIndex("hospitaname"));
			int deptid = c.getInt(c.getColumnIndex("deptid"));
			String deptname = c.getString(c.getColumnIndex("deptname"));
			int jobtitleid = c.getInt(c.getColumnIndex("jobtitleid"));
			String jobtitle = c.getString(c.getColumnIndex("jobtitle"));
			String introduce = c.getString(c.getColumnIndex("introduce"));
			String source = c.getString(c.getColumnIndex("source"));
			int doctortype = c.getInt(c.getColumnIndex("doctortype"));
			
			doctorinfo.setUserId(userId);
			doctorinfo.setUserName(userName);
			doctorinfo.setHeadPortrait(headportrait);
			doctorinfo.setMobile(mobile);
			doctorinfo.setEmail(email);
			doctorinfo.setSex(sex);
			doctorinfo.setBirthday(birthday);
			doctorinfo.setHospitalId(hospitalid);
			doctorinfo.setHospitalName(hospitaname);
			doctorinfo.setDeptId(deptid);
			doctorinfo.setDeptName(deptname);
			doctorinfo.setJobTitleId(jobtitleid);
			doctorinfo.setJobTitle(jobtitle);
			doctorinfo.setIntroduce(introduce);
			doctorinfo.setSource(source);
			doctorinfo.setDoctortype(doctortype);
		}
		c.close();
		return doctorinfo;
	}
	
	/**
	 * Returns null for a null profile. insert calls getUserId on its argument before reaching
	 * here, so a null argument fails there first.
	 */
	private ContentValues buildSessionsValues(DoctorInfo ss) {
		if (ss == null) {
			return null;
		} else {
			ContentValues cv = new ContentValues();
			cv.put("userid", ss.getUserId());
			cv.put("username", ss.getUserName());
			cv.put("headportrait", ss.getHeadPortrait());
			cv.put("mobile", ss.getMobile());
			cv.put("email", ss.getEmail());
			cv.put("sex", ss.getSex());
			cv.put("birthday", ss.getBirthday());
			cv.put("hospitalid", ss.getHospitalId());
			cv.put("hospitaname", ss.getHospitalName());
			cv.put("deptid", ss.getDeptId());
			cv.put("deptname", ss.getDeptName());
			cv.put("jobtitleid", ss.getJobTitleId());
			cv.put("jobtitle", ss.getJobTitle());
			cv.put("introduce", ss.getIntroduce());
			cv.put("source", ss.getSource());
			cv.put("doctortype", ss.getDoctortype());
			return cv;
		}
	}

}
