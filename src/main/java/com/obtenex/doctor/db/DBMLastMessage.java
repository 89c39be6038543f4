/*
 * Keeps one row per conversation in the lastmessage table, holding the latest message shown for
 * it. A conversation is keyed by userid when sessiontype is 0 and by groupid when it is 1. inser
 * first looks the row up with queryMsgId, then inserts or updates it, and writes the resulting row
 * id back into the given Sessions. queryAll and queryMsgId read columns by position (0 is the row
 * id, then the fields in buildSessionsValues order), so they rely on the table keeping that column
 * order.
 */
package com.obtenex.doctor.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obtenex.doctor.bean.Sessions;

import java.util.List;

public class DBMLastMessage implements IDatabaseManager.IDBMLastMessage {

	private SQLiteDatabase db = null;

	public DBMLastMessage(SQLiteDatabase db) {
		this.db = db;
	}
	
	@Override
	public int inser(Sessions ss) {
		int id = -1;
		// The lookup runs before the transaction starts, and its result decides both insert versus
		// update and where the returned id comes from.
		Sessions sessions = queryMsgId(ss);
		System.out.println("----userid" + ss.getUserId());
		db.beginTransaction();
		try {
	        ContentValues cv = buildSessionsValues(ss);
	        if (sessions == null){
	        	db.insert("lastmessage", null, cv);
	        }else{
	        	if(ss.getSessiontype() == 0){
	        		// The update rewrites every column of each row with that userid, including
	        		// sessiontype and groupid.
	        		db.update("lastmessage", cv, "userid = ?", new String[] {String.valueOf(ss.getUserId())});
	        	}else if(ss.getSessiontype() == 1){
	        		db.update("lastmessage", cv, "groupid = ?", new String[] {String.valueOf(ss.getGroupid())});
	        	}
	        }
	        
	        // After an update the id of the row found above is used: last_insert_rowid() belongs to
	        // the connection and gives the id of its latest insert, which need not be this row.
	        id = sessions == null ? getLastId("lastmessage") : sessions.getId();
	        // When getLastId finds no row, id stays -1 and the Sessions keeps whatever id it had
	        // before.
	        if(id != -1) ss.setId(id);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		return id;
		
	}

	@Override
	public void insertList(List<Sessions> sessions) {
		
	}
	
	private ContentValues buildSessionsValues(Sessions ss) {
		if (ss == null) {
			return null;
		} else {
			ContentValues cv = new ContentValues();
			cv.put("userid", ss.getUserId());
			cv.put("usertype", ss.getUerType());
			cv.put("username", ss.getUserName());
			cv.put("sex", ss.getSex());
			cv.put("headportrait", ss.getHeadPortrait());
			cv.put("msgid", ss.getMsgId());
			cv.put("messagetype", ss.getMsgType());
			cv.put("content", ss.getContent());
			cv.put("createdate", ss.getCreateTime());
			cv.put("sessiontype", ss.getSessiontype());
			cv.put("groupid", ss.getGroupid());
			return cv;
		}
	}
	
	@Override
	public void queryAll(List<Sessions> ssList) {
		// Rows come back newest first by createdate.
		Cursor c = db.rawQuery("select * from lastmessage order by createdate desc", null);
		while (c.moveToNext()) {
			int _id = c.getInt(0);
			int userId = c.getInt(1);
			int userType = c.getInt(2);
			String userName = c.getString(3);
			int sex = c.getInt(4);
			String headPortrait = c.getString(5);
			int msgId = c.getInt(6);
			int messageType = c.getInt(7);
			String content = c.getString(8);
			long createdate = c.getLong(9);
			int sessiontype = c.getInt(10);
			int groupid = c.getInt(11);
			// Each row is appended to the caller's list without clearing it first, so any entries
			// already in the list stay ahead of these rows.
			Sessions ss = new Sessions(_id, 0, userId, userType, userName, headPortrait, sex, msgId, messageType, content, createdate, 0, sessiontype, groupid);
			ssList.add(ss);
		}
		c.close();
	}
	
	private int getLastId(String tableName) {
        int id = -1;
        // last_insert_rowid() does not depend on the table. Selecting it from tableName gives one
        // row per table row, each with the same value, and moveToFirst reads the first. On an
        // empty table no row comes back and -1 is returned.
        Cursor cursor = db.rawQuery("select last_insert_rowid() from " + tableName, null);
        if (cursor.moveToFirst()) {
            id = cursor.getInt(0);
        }
        cursor.close();
        return id;
    }

	@Override
	public Sessions queryMsgId(Sessions sss) {
		String sql = null;
		if(sss.getSessiontype() == 0){
			// Session type 0 is looked up by userid, and type 1 by groupid.
			sql = "select * from lastmessage where userid=" + sss.getUserId();
		}else if(sss.getSessiontype() == 1){
			sql = "select * from lastmessage where groupid=" + sss.getGroupid();
		}
		
		Cursor c = db.rawQuery(sql, null);
		Sessions sessions = null;
		// If several rows match, each pass overwrites sessions, so the last row read wins. With no
		// match the loop never runs and null is returned, which inser treats as the signal to
		// insert.
		while (c.moveToNext()) {
			sessions = new Sessions();
			int _id = c.getInt(0);
			int userId = c.getInt(1);
			int userType = c.getInt(2);
			String userName = c.getString(3);
			int sex = c.getInt(4);
			String headPortrait = c.getString(5);
			int msgId = c.getInt(6);
			int messageType = c.getInt(7);
			String content = c.getString(8);
			long createdate = c.getLong(9);
			int sessiontype = c.getInt(10);
			int groupid = c.getInt(11);
			sessions.setId(_id);
			sessions.setUserId(userId);
			sessions.setUerType(userType);
			sessions.setUserName(userName);
			sessions.setSex(sex);
			sessions.setHeadPortrait(headPortrait);
			sessions.setMsgId(msgId);
			sessions.setMsgType(messageType);
			sessions.setContent(content);
			sessions.setCreateTime(createdate);
			sessions.setSessiontype(sessiontype);
			sessions.setGroupid(groupid);
		}
		c.close();
		return sessions;
	}

	@Override
	public void delete(Sessions ss) {
		// Matches on groupid for group sessions, otherwise on userid.
		if(ss.getSessiontype() == 1){
			db.delete("lastmessage", "groupid = ?", new String[] {String.valueOf(ss.getGroupid())});
		}else{
			db.delete("lastmessage", "userid = ?", new String[] {String.valueOf(ss.getUserId())});
		}
	}

	@Override
	public void delete(int userId) {
		// Deletes by userid alone, whatever the row's sessiontype.
		db.delete("lastmessage", "userid = ?", new String[] {String.valueOf(userId)});
	}

}
