/*
 * buildValues and read map a ChatMessage to the same twelve columns. read also uses _id and sets
 * the direction by comparing the sender with the id passed in as the viewer's own, so each query
 * must pass the viewer's id. New messages are checked against the server messageid before they are
 * stored. Conversation paging works through queryPersonal, using the local _id as the cursor.
 * queryOnSendingAll and updateMessageStatue deal with messages still in the sending state.
 */
package com.obtenex.doctor.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obtenex.doctor.bean.ChatMessage;

import java.util.List;

/**
 * Stores one-to-one chat messages in the chatmessage table, using the database handed in by the
 * caller. isread is 1 for read and 2 for unread; status is 0 while sending, 1 sent, 2 failed.
 */
public class DBMChatMessage implements IDatabaseManager.IDBMChatMessage {
	private SQLiteDatabase db = null;

	public DBMChatMessage(SQLiteDatabase db) {
		this.db = db;
	}

	/**
	 * Returns the largest _id in chatmessage, or -1 when the table is empty.
	 */
	@Override
	public int getLastId(String tableName) {
		int id = -1;
		// Sorting by _id descending with a limit of 1 returns the highest _id as the only row.
		Cursor cursor = db.query("chatmessage", new String[] { "_id" }, null, null, null, null, "_id DESC", "1");
		if (cursor.moveToNext()) {
			id = cursor.getInt(0);
		}
		cursor.close();
		return id;
	}

	/**
	 * Returns the new row's _id; -2 when a message with the same nonzero messageid is already
	 * stored (nothing is written then).
	 */
	@Override
	public int inser(ChatMessage message) {
		// A messageid of 0 skips the duplicate check, so every message carrying 0 is stored.
		if (message.getMessageID() != 0 && isExistMessageId(message.getMessageID())) {
			return -2;
		}
		int id = -1;
		db.beginTransaction();
		try {
			// SQLiteDatabase.insert returns -1 on failure. The new _id is copied onto the message
			// only on success, which lets update find the row later.
			id = (int) db.insert("chatmessage", null, buildValues(message));
			if (id != -1) message.setId(id);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		return id;
	}

	@Override
	public void update(ChatMessage message) {
		// The row is found by its local _id, so the message must have been stored through inser
		// first. All twelve columns are rewritten from the object.
		db.update("chatmessage", buildValues(message), "_id = ?", new String[] { String.valueOf(message.getId()) });
	}

	private ContentValues buildValues(ChatMessage message) {
		ContentValues cv = new ContentValues();
		cv.put("messageid", message.getMessageID());
		cv.put("source_userid", message.getSourceUid());
		cv.put("dest_userid", message.getDestUid());
		cv.put("srctype", message.getSrctype());
		cv.put("desttype", message.getDestType());
		cv.put("messagetype", message.getMsgtype());
		cv.put("content", message.getContent());
		cv.put("filesize", message.getFileSize());
		cv.put("timelen", message.getTimeLen());
		cv.put("status", message.getStatus());
		cv.put("isread", message.getIsread());
		cv.put("createdate", message.getCreateDate());
		return cv;
	}

	private ChatMessage read(Cursor c, int myId) {
		ChatMessage msg = new ChatMessage();
		msg.setId(c.getInt(c.getColumnIndex("_id")));
		msg.setMessageID(c.getInt(c.getColumnIndex("messageid")));
		msg.setSourceUid(c.getInt(c.getColumnIndex("source_userid")));
		msg.setDestUid(c.getInt(c.getColumnIndex("dest_userid")));
		msg.setSrctype(c.getInt(c.getColumnIndex("srctype")));
		msg.setDestType(c.getInt(c.getColumnIndex("desttype")));
		msg.setMsgtype(c.getInt(c.getColumnIndex("messagetype")));
		msg.setContent(c.getString(c.getColumnIndex("content")));
		msg.setFileSize(c.getInt(c.getColumnIndex("filesize")));
		msg.setTimeLen(c.getInt(c.getColumnIndex("timelen")));
		msg.setStatus(c.getInt(c.getColumnIndex("status")));
		msg.setIsread(c.getInt(c.getColumnIndex("isread")));
		msg.setCreateDate(c.getLong(c.getColumnIndex("createdate")));
		// 10 = sent by me, 11 = received
		msg.setDirecTion(myId == msg.getSourceUid() ? 10 : 11);
		// Rows of this table are always given chat type 0.
		msg.setChatType(0);
		return msg;
	}

	@Override
	public void queryMessageById(int userId, int ownerId, int usertype, int ownertype, List<ChatMessage> messageList) {
		// Matches both directions of the pair, checking both type columns. With ownerId 5 and
		// userId 9, for example, it returns 5→9 and 9→5 rows whose types fit, oldest first.
		// Direction is computed against ownerId.
		Cursor c = db.rawQuery("select * from chatmessage where (source_userid = ? and dest_userid = ? and srctype = ? and desttype = ?)"
				+ " or (source_userid = ? and dest_userid = ? and srctype = ? and desttype = ?) order by _id", new String[] {
				String.valueOf(ownerId), String.valueOf(userId), String.valueOf(ownertype), String.valueOf(usertype),
				String.valueOf(userId), String.valueOf(ownerId), String.valueOf(usertype), String.valueOf(ownertype) });
		while (c.moveToNext()) {
			messageList.add(read(c, ownerId));
		}
		c.close();
	}

	/**
	 * Loads, newest first, at most size messages between myId and friendId whose _id is below
	 * maxMsgId, after marking the friend's messages read. Returns the number loaded.
	 */
	@Override
	public int queryPersonal(int myId, int friendId, int maxMsgId, int size, List<ChatMessage> messageList) {
		// Every unread row sent by friendId is marked read, whatever its destination. This runs
		// before the page is read, even when size is 0.
		db.execSQL("update chatmessage set isread = ? where isread = ? and source_userid = ?", new Object[] { 1, 2, friendId });
		// Paging example: with _ids 1 to 50 stored, size 20 and maxMsgId above 50, the call loads
		// 50 down to 31. Passing 31 next loads 30 down to 11.
		Cursor c = db.rawQuery("select * from chatmessage where _id < ? and ((source_userid = ? and dest_userid = ?)"
				+ " or (source_userid = ? and dest_userid = ?)) order by _id desc limit ?", new String[] {
				String.valueOf(maxMsgId), String.valueOf(myId), String.valueOf(friendId), String.valueOf(friendId),
				String.valueOf(myId), String.valueOf(size) });
		int count = 0;
		while (c.moveToNext()) {
			messageList.add(read(c, myId));
			count++;
		}
		c.close();
		// A count below size means no older messages remain.
		return count;
	}

	@Override
	public boolean isExist(ChatMessage chatMessage) {
		return isExist((long) chatMessage.getId());
	}

	/**
	 * True when a row with this local _id is stored.
	 */
	@Override
	public boolean isExist(long id) {
		// This checks the local _id, not the server messageid.
		Cursor c = db.query("chatmessage", new String[] { "_id" }, "_id = ?", new String[] { String.valueOf(id) }, null, null, null);
		boolean result = c.moveToFirst();
		c.close();
		return result;
	}

	private boolean isExistMessageId(int messageId) {
		Cursor c = db.query("chatmessage", new String[] { "_id" }, "messageid = ?", new String[] { String.valueOf(messageId) }, null, null, null);
		boolean result = c.moveToFirst();
		c.close();
		return result;
	}

	/**
	 * Unread messages received from userID.
	 */
	@Override
	public int getUnreadMsgCount(int userID) {
		// Counts rows sent by userID to anyone, using isread 2 for unread.
		Cursor c = db.rawQuery("select count(*) from chatmessage where source_userid = ? and isread = 2", new String[] { String.valueOf(userID) });
		int count = c.moveToFirst() ? c.getInt(0) : 0;
		c.close();
		return count;
	}

	@Override
	public void queryOnSendingAll(List<ChatMessage> messagelist) {
		Cursor c = db.rawQuery("select * from chatmessage where status = ? order by _id", new String[] { "0" });
		while (c.moveToNext()) {
			// The sender is passed as the viewer, so read marks every message returned here with
			// direction 10.
			ChatMessage msg = read(c, c.getInt(c.getColumnIndex("source_userid")));
			messagelist.add(msg);
		}
		c.close();
	}

	/**
	 * Messages still marked as sending (status 0) become failed (status 2).
	 */
	@Override
	public void updateMessageStatue() {
		// After this runs, queryOnSendingAll finds nothing until a new row with status 0 is
		// written.
		db.execSQL("update chatmessage set status = ? where status = ?", new Object[] { 2, 0 });
	}

	@Override
	public void delete(int userId) {
		// Removes both directions of every conversation involving userId, whatever the user types.
		db.delete("chatmessage", "source_userid = ? or dest_userid = ?", new String[] { String.valueOf(userId), String.valueOf(userId) });
	}

	@Override
	public void deleteAll() {
		db.delete("chatmessage", null, null);
	}
}
