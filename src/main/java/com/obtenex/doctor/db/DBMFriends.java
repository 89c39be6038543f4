/*
 * Handles the friends table over a database supplied by the caller. read and buildValues share the
 * same five columns. Single inserts keep userid unique by deleting before inserting, and
 * insertList wipes and rewrites the whole table in one transaction. Lookups by userid return null
 * when no row matches.
 */
package com.obtenex.doctor.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obtenex.doctor.bean.FriendInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the doctor's friends (patients) in the friends table, one row per userid.
 */
public class DBMFriends implements IDatabaseManager.IDBMFriends {
	/**
	 * Owned by the caller and never closed here.
	 */
	private SQLiteDatabase db = null;

	public DBMFriends(SQLiteDatabase db) {
		this.db = db;
	}

	@Override
	public List<FriendInfo> queryAll() {
		List<FriendInfo> list = new ArrayList<FriendInfo>();
		Cursor c = db.rawQuery("select * from friends order by _id", null);
		while (c.moveToNext()) {
			list.add(read(c));
		}
		c.close();
		return list;
	}

	@Override
	public FriendInfo queryFriendId(int userId) {
		FriendInfo fri = null;
		Cursor c = db.rawQuery("select * from friends where userid = ?", new String[] { String.valueOf(userId) });
		if (c.moveToFirst()) {
			fri = read(c);
		}
		c.close();
		return fri;
	}

	/**
	 * Moves the friend userId into the friend group groupId.
	 */
	@Override
	public void update(int userId, int groupId) {
		ContentValues cv = new ContentValues();
		cv.put("groupid", groupId);
		// If no row has this userid, nothing changes and no row is created.
		db.update("friends", cv, "userid = ?", new String[] { String.valueOf(userId) });
	}

	/**
	 * Adds the friend, or replaces the stored row of the same userid.
	 */
	@Override
	public void insert(FriendInfo friend) {
		db.beginTransaction();
		try {
			// The row is recreated rather than updated, so any column not written by buildValues
			// goes back to its default. An exception before setTransactionSuccessful restores the
			// old row.
			db.delete("friends", "userid = ?", new String[] { String.valueOf(friend.getUserId()) });
			db.insert("friends", null, buildValues(friend));
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * The list is the whole friend list: it replaces every stored row.
	 */
	@Override
	public void insertList(List<FriendInfo> list) {
		db.beginTransaction();
		try {
			// An empty list leaves the table empty.
			db.delete("friends", null, null);
			for (FriendInfo fri : list) {
				db.insert("friends", null, buildValues(fri));
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	@Override
	public void delete(FriendInfo info) {
		// Only the userid of info is used to choose the row.
		db.delete("friends", "userid = ?", new String[] { String.valueOf(info.getUserId()) });
	}

	private ContentValues buildValues(FriendInfo fri) {
		ContentValues cv = new ContentValues();
		cv.put("groupid", fri.getGroupId());
		cv.put("userid", fri.getUserId());
		cv.put("sex", fri.getSex());
		cv.put("username", fri.getUserName());
		cv.put("headportrait", fri.getHeadportRait());
		return cv;
	}

	private FriendInfo read(Cursor c) {
		FriendInfo fri = new FriendInfo();
		fri.setGroupId(c.getInt(c.getColumnIndex("groupid")));
		fri.setUserId(c.getInt(c.getColumnIndex("userid")));
		fri.setSex(c.getInt(c.getColumnIndex("sex")));
		fri.setUserName(c.getString(c.getColumnIndex("username")));
		fri.setHeadportRait(c.getString(c.getColumnIndex("headportrait")));
		return fri;
	}
}
