package com.obtenex.doctor.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obtenex.doctor.bean.ChatMessage;

import java.util.List;

/**
 * Stores group chat messages in the groupchatmessage table, using the database handed in by the
 * caller. Messages belong to a group through dest_userid, which holds the group id.
 */
public class DBMGroupChatMessage implements IDatabaseManager.IDBMGroupChatMessage {
	private SQLiteDatabase db = null;

	public DBMGroupChatMessage(SQLiteDatabase db) {
		this.db = db;
	}

	@Override
	public int inser(ChatMessage message) {
		// Returns the new row's _id, or -1 when none can be read back. It returns -2 when a
		// message with the same nonzero messageid is found, and then nothing is written.
		int id = -1;
		if(message.getMessageID() != 0){
			if(isExistt(message)){
				return -2;
			}else{
				db.beginTransaction();
				try {
					ContentValues cv = buildSessionsValues(message);
			        db.insert("groupchatmessage", null, cv);
			        // This read happens inside the transaction, so it sees the row just inserted.
			        id = getLastId("groupchatmessage");
			        if(id != -1) message.setId(id);
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
			}
		}else{
			// A messageid of 0 skips the duplicate lookup, so such messages are always inserted.
			db.beginTransaction();
			try {
		        ContentValues cv = buildSessionsValues(message);
		        db.insert("groupchatmessage", null, cv);
		        id = getLastId("groupchatmessage");
		        if(id != -1) message.setId(id);
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		}
		
		return id;
	}
	
	/**
	 * Returns the largest _id in groupchatmessage, or -1 when the table is empty. The query always
	 * uses groupchatmessage, whatever tableName is passed.
	 */
	@Override
	public int getLastId(String tableName) {
        int id = -1;
        Cursor cursor = db.query("groupchatmessage", null, null, null, null, null, "_id DESC");
        if (cursor.moveToNext()) {
			id = cursor.getInt(cursor.getColumnIndex("_id"));
		}
        cursor.close();
        return id;
    }

	private ContentValues buildSessionsValues(ChatMessage message) {
		if (message == null) {
			return null;
		} else {
			ContentValues cv = new ContentValues();
			cv.put("messageid", message.getMessageID());
			cv.put("source_userid", message.getSourceUid());
			cv.put("dest_userid", message.getDestUid());
			cv.put("messagetype", message.getMsgtype());
			cv.put("content", message.getContent());
			cv.put("filesize", message.getFileSize());
			cv.put("timelen", message.getTimeLen());
			cv.put("status", message.getStatus());
			cv.put("isread", message.getIsread());
			cv.put("createdate", message.getCreateDate());
			return cv;
		}
	}
	
	/**
	 * Sets isread from 2 (unread) to 1 (read) for every message of group fromId. myId plays no
	 * part in the statement.
	 */
	private void update(int myId, int fromId) {
		System.out.println("------------------修改聊天记录");
		String sql = "update groupchatmessage set isread= ? where isread= ? and dest_userid = ?";
		db.execSQL(sql, new Object[]{1, 2, fromId});
	}

	// 查询聊天记录根据自动增长主键
	@Override
	public void queryMessageById(int myid, int friendid, int maxMsgId, int size, List<ChatMessage> msgList) {
		// Opening a page of history first marks the group's unread messages as read.
		update(myid, friendid);
		ChatMessage msg = null;
		// Returns messages of this group with _id below maxMsgId, newest first, at most size rows.
		// To load the next older page, pass the smallest _id of this page as maxMsgId.
		Cursor c = db.rawQuery("select * from groupchatmessage where _id<? and dest_userid = ? order by _id desc limit ?", new String[] {
				String.valueOf(maxMsgId), String.valueOf(friendid), String.valueOf(size) });
		while (c.moveToNext()) {
			msg = new ChatMessage();
			int id = c.getInt(c.getColumnIndex("_id"));
			int source_userid = c.getInt(c.getColumnIndex("source_userid"));
			int dest_userid = c.getInt(c.getColumnIndex("dest_userid"));
			int messageId = c.getInt(c.getColumnIndex("messageid"));
			int messagetype = c.getInt(c.getColumnIndex("messagetype"));
			String content = c.getString(c.getColumnIndex("content"));
			int filesize = c.getInt(c.getColumnIndex("filesize"));
			int timelen = c.getInt(c.getColumnIndex("timelen"));
			int status = c.getInt(c.getColumnIndex("status"));
			long createdate = c.getLong(c.getColumnIndex("createdate"));
			int isread = c.getInt(c.getColumnIndex("isread"));
			msg.setId(id);
			msg.setSourceUid(source_userid);
			msg.setDestUid(dest_userid);
			msg.setMessageID(messageId);
			msg.setMsgtype(messagetype);
			msg.setContent(content);
			msg.setFileSize(filesize);
			msg.setTimeLen(timelen);
			msg.setStatus(status);
			msg.setCreateDate(createdate);
			msg.setIsread(isread);
			// 10 = sent by me, 11 = received
			msg.setDirecTion(myid == msg.getSourceUid() ? 10 : 11);
			// Every row loaded here gets destType 3 and chatType 1, whatever was stored.
			msg.setDestType(3);
			msg.setChatType(1);
			msgList.add(msg);
		}
		if (c != null) {
			c.close();
		}
	}

	@Override
	public boolean isExist(ChatMessage msg) {
		Cursor c = db.query("groupchatmessage", null, "_id = ?", new String[] { String.valueOf(msg.getId()) }, null, null, null);
		boolean result = c.moveToFirst();
		c.close();
		return result;
	}
	
	public boolean isExistt(ChatMessage msg) {
		Cursor c = db.query("groupchatmessage", null, "messageid = ?", new String[] { String.valueOf(msg.getMessageID()) }, null, null, null);
		boolean result = c.moveToFirst();
		c.close();
		return result;
	}

	@Override
	public void update(ChatMessage msg) {
		ContentValues cv = buildSessionsValues(msg);
        db.update("groupchatmessage", cv, "_id = ?", new String[]{String.valueOf(msg.getId())});
	}

	@Override
	public void deleteChatRecord(int groupId) {
		db.execSQL(" delete from groupchatmessage where dest_userid = ?", new Object[] { groupId + "", });
	}

	@Override
	public int getUnreadMsgCount(int groupId) {
		Cursor c = db.rawQuery("select * from groupchatmessage where dest_userid = ? and isread = 2", new String[] {
				String.valueOf(groupId)});
		int count = 0;
		 while (c.moveToNext()) {
			 count++;
		 }
		 c.close();
		 return count;
	}

	
}
