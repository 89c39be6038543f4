/*
 * Handles grouptable over a database supplied by the caller. Rows hold groupid, groupname, usernum
 * and a noexecuse value set separately by messageDisturb. read fills only groupid and groupname,
 * so getGroups and queryById return neither usernum nor noexecuse. inser adds a group or renames
 * it. inserList rebuilds the table but carries over the stored noexecuse of each group that is
 * still listed.
 */
package com.obtenex.doctor.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obtenex.doctor.bean.GroupInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the basic data of the chat groups the doctor belongs to in grouptable, one row per groupid.
 */
public class DBMGroup implements IDatabaseManager.IDBMGroup {
	private SQLiteDatabase db = null;

	public DBMGroup(SQLiteDatabase db) {
		this.db = db;
	}

	@Override
	public void messageDisturb(int groupid, int noexecuse) {
		ContentValues cv = new ContentValues();
		cv.put("noexecuse", noexecuse);
		// If the group has no row, nothing is written.
		db.update("grouptable", cv, "groupid = ?", new String[] { String.valueOf(groupid) });
	}

	@Override
	public void updateGroupName(String groupname, int groupid) {
		// Takes the same arguments in the other order and has the same effect as modifyGroupName.
		modifyGroupName(groupid, groupname);
	}

	@Override
	public void modifyGroupName(int groupid, String groupname) {
		ContentValues cv = new ContentValues();
		cv.put("groupname", groupname);
		db.update("grouptable", cv, "groupid = ?", new String[] { String.valueOf(groupid) });
	}

	@Override
	public void modifyGroupNumber(int groupid, int usernumber) {
		ContentValues cv = new ContentValues();
		cv.put("usernum", usernumber);
		db.update("grouptable", cv, "groupid = ?", new String[] { String.valueOf(groupid) });
	}

	@Override
	public void getGroups(List<GroupInfo> mList) {
		Cursor c = db.rawQuery("select * from grouptable order by _id", null);
		while (c.moveToNext()) {
			mList.add(read(c));
		}
		c.close();
	}

	@Override
	public GroupInfo queryById(int groupid) {
		GroupInfo info = null;
		Cursor c = db.rawQuery("select * from grouptable where groupid = ?", new String[] { String.valueOf(groupid) });
		if (c.moveToFirst()) {
			info = read(c);
		}
		c.close();
		return info;
	}

	/**
	 * Adds the group, or renames the stored one of the same groupid; returns its _id.
	 */
	@Override
	public int inser(GroupInfo group) {
		int id;
		Cursor c = db.rawQuery("select _id from grouptable where groupid = ?", new String[] { String.valueOf(group.getGroupId()) });
		// For a stored group only the name changes: usernum and noexecuse keep their values. On a
		// new insert the result is -1 if SQLiteDatabase.insert fails.
		if (c.moveToFirst()) {
			id = c.getInt(0);
			modifyGroupName(group.getGroupId(), group.getGroupName());
		} else {
			id = (int) db.insert("grouptable", null, buildValues(group));
		}
		c.close();
		return id;
	}

	/**
	 * The list is every group of the doctor: it replaces the stored rows.
	 */
	@Override
	public void inserList(List<GroupInfo> groups) {
		db.beginTransaction();
		try {
			Map<Integer, Integer> disturb = new HashMap<Integer, Integer>();
			// noexecuse must be saved before the delete because buildValues has no such column.
			// Null values are skipped, so those groups get the column default.
			Cursor c = db.rawQuery("select groupid, noexecuse from grouptable", null);
			while (c.moveToNext()) {
				if (!c.isNull(1)) {
					disturb.put(c.getInt(0), c.getInt(1));
				}
			}
			c.close();
			db.delete("grouptable", null, null);
			for (GroupInfo group : groups) {
				ContentValues cv = buildValues(group);
				// Example: a stored group 7 with noexecuse 1 that is still in the list gets 1
				// again. A new group 8 has no entry and receives the default. Groups missing from
				// the list lose their value.
				Integer noexecuse = disturb.get(group.getGroupId());
				if (noexecuse != null) {
					cv.put("noexecuse", noexecuse);
				}
				db.insert("grouptable", null, cv);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	@Override
	public void deleteGroup(int groupid) {
		db.delete("grouptable", "groupid = ?", new String[] { String.valueOf(groupid) });
	}

	private ContentValues buildValues(GroupInfo group) {
		ContentValues cv = new ContentValues();
		cv.put("groupid", group.getGroupId());
		cv.put("groupname", group.getGroupName());
		// usernum is the size of the member list, or 0 when the list is null; 3 members give 3.
		cv.put("usernum", group.getMembers() == null ? 0 : group.getMembers().size());
		return cv;
	}

	private GroupInfo read(Cursor c) {
		GroupInfo info = new GroupInfo();
		info.setGroupId(c.getInt(c.getColumnIndex("groupid")));
		info.setGroupName(c.getString(c.getColumnIndex("groupname")));
		return info;
	}
}
