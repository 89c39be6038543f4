/*
 * Stores friend groups in the groupfriends table and reads them back, all through the
 * SQLiteDatabase given to the constructor. insert adds one row, inserts replaces the whole table
 * with a list, and queryFriendGroup turns every row into a FriendGroupInfo. buildFriendValues is
 * the one column mapping that both write paths share.
 */
package com.obtenex.doctor.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obtenex.doctor.bean.FriendGroupInfo;

import java.util.ArrayList;
import java.util.List;

public class DBMGroupFriends implements IDatabaseManager.IDBMGroupFriends {

	private SQLiteDatabase db = null;

	public DBMGroupFriends(SQLiteDatabase db) {
		this.db = db;
	}
	
	@Override
	public void insert(FriendGroupInfo frigroup) {
		db.beginTransaction();
		try {
		    ContentValues cv = buildFriendValues(frigroup);
		    db.insert("groupfriends", null, cv);
			// Without this mark, endTransaction in the finally block rolls the insert back instead
			// of committing it.
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}
	
	@Override
	public List<FriendGroupInfo> queryFriendGroup() {
		FriendGroupInfo fri = null;
		Cursor cursor = db.rawQuery("select * from groupfriends", null);
		List<FriendGroupInfo> list = new ArrayList<FriendGroupInfo>();
		while (cursor.moveToNext()) {
			fri = new FriendGroupInfo();
			// Columns are looked up by name, so the read does not depend on where each column sits
			// in the table.
			int groupid = cursor.getInt(cursor.getColumnIndex("groupid"));
			String groupname = cursor.getString(cursor.getColumnIndex("groupname"));
			int grouptype = cursor.getInt(cursor.getColumnIndex("grouptype"));
			fri.setGroupId(groupid);
			fri.setGroupName(groupname);
			fri.setGrouptype(grouptype);
			list.add(fri);
		}
		cursor.close();
		return list;
	}
	
	private ContentValues buildFriendValues(FriendGroupInfo friList) {
		if (friList == null) {
			return null;
		} else {
			ContentValues cv = new ContentValues();
			cv.put("groupid", friList.getGroupId());
			cv.put("groupname", friList.getGroupName());
			cv.put("grouptype", friList.getGrouptype());
			return cv;
		}
	}
	
	@Override
	public void inserts(List<FriendGroupInfo> frigroup) {
		db.beginTransaction();
		try {
			// The delete runs inside the same transaction as the inserts, so the call is a full
			// replacement: if any insert throws before setTransactionSuccessful, the delete is
			// rolled back too and the old rows stay.
			db.delete("groupfriends", null, null);
			for (FriendGroupInfo friLis : frigroup) {
			    ContentValues cv = buildFriendValues(friLis);
			    db.insert("groupfriends", null, cv);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

}
