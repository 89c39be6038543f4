/*
 * Gives SQLite access to the groupmembers table through a database supplied by the caller. read
 * and buildValues map the same six columns, so a column added to one must be added to the other. A
 * single insert first deletes any row for the same group and user, inside one transaction, so the
 * pair is never stored twice. inserList instead wipes the table and rewrites it. Single lookups
 * return null and list queries return empty lists when nothing matches.
 */
package com.obtenex.doctor.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obtenex.doctor.bean.GroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the members of the doctor's chat groups in groupmembers, one row per (groupid, userid).
 */
public class DBGroupMembers implements IDatabaseManager.IDBGroupMembers {
	/**
	 * This object does not own the database: it never opens or closes it.
	 */
	private SQLiteDatabase db = null;

	public DBGroupMembers(SQLiteDatabase db) {
		this.db = db;
	}

	/**
	 * The member userid of the group groupid, or null.
	 */
	@Override
	public GroupMemberInfo getGroupMembers(int groupid, int userid) {
		return queryMember(groupid, userid);
	}

	/**
	 * Every stored member, once per user (the table keeps no user type).
	 */
	@Override
	public void getGroupsMember(List<GroupMemberInfo> data, int userType) {
		// Because rows are grouped by userid, a user who belongs to several groups yields one row.
		// SQLite takes that row's non-grouped columns, such as groupid, from one of that user's
		// rows.
		Cursor c = db.rawQuery("select * from groupmembers group by userid order by _id", null);
		while (c.moveToNext()) {
			data.add(read(c));
		}
		c.close();
	}

	@Override
	public List<GroupMemberInfo> getGroupsMemberInfo(int groupid) {
		List<GroupMemberInfo> list = new ArrayList<GroupMemberInfo>();
		Cursor c = db.rawQuery("select * from groupmembers where groupid = ? order by _id", new String[] { String.valueOf(groupid) });
		while (c.moveToNext()) {
			list.add(read(c));
		}
		c.close();
		return list;
	}

	@Override
	public GroupMemberInfo queryMember(int groupid, int userid) {
		GroupMemberInfo info = null;
		Cursor c = db.rawQuery("select * from groupmembers where groupid = ? and userid = ?", new String[] {
				String.valueOf(groupid), String.valueOf(userid) });
		// If several rows match, only the first one is read.
		if (c.moveToFirst()) {
			info = read(c);
		}
		c.close();
		return info;
	}

	@Override
	public void inser(GroupMemberInfo info) {
		db.beginTransaction();
		try {
			// The delete and the insert share one transaction. If an exception is thrown before
			// setTransactionSuccessful, endTransaction rolls back the delete as well, so the old
			// row survives.
			deleteGroupMembers(info.getGroupId(), info.getUserId());
			db.insert("groupmembers", null, buildValues(info));
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * The list holds the members of all the doctor's groups: it replaces the stored rows.
	 */
	@Override
	public void inserList(List<GroupMemberInfo> glist) {
		db.beginTransaction();
		try {
			// Every row is removed first. An empty list therefore leaves the table empty.
			db.delete("groupmembers", null, null);
			for (GroupMemberInfo info : glist) {
				db.insert("groupmembers", null, buildValues(info));
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	@Override
	public void deleteGroup(int groupid) {
		db.delete("groupmembers", "groupid = ?", new String[] { String.valueOf(groupid) });
	}

	@Override
	public void deleteGroupMembers(int groupid, int userid) {
		db.delete("groupmembers", "groupid = ? and userid = ?", new String[] { String.valueOf(groupid), String.valueOf(userid) });
	}

	private ContentValues buildValues(GroupMemberInfo info) {
		ContentValues cv = new ContentValues();
		cv.put("groupid", info.getGroupId());
		cv.put("userid", info.getUserId());
		cv.put("sex", info.getSex());
		cv.put("username", info.getUserName());
		cv.put("remark", info.getRemark());
		// This column name comes from DatabaseHelper.TGroupMembers, and read uses the same
		// constant, so both stay in step if it changes.
		cv.put(DatabaseHelper.TGroupMembers.HEADPORTRAIT, info.getHeadPortrait());
		return cv;
	}

	private GroupMemberInfo read(Cursor c) {
		GroupMemberInfo info = new GroupMemberInfo();
		info.setGroupId(c.getInt(c.getColumnIndex("groupid")));
		info.setUserId(c.getInt(c.getColumnIndex("userid")));
		info.setSex(c.getInt(c.getColumnIndex("sex")));
		info.setUserName(c.getString(c.getColumnIndex("username")));
		info.setRemark(c.getString(c.getColumnIndex("remark")));
		info.setHeadPortrait(c.getString(c.getColumnIndex(DatabaseHelper.TGroupMembers.HEADPORTRAIT)));
		return info;
	}
}
