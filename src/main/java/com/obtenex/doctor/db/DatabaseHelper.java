/*
 * Opens one SQLite file per account, named from a uuid, and defines the eight tables stored in it.
 * Each nested class holds the column-name constants that other code uses as keys, plus a private
 * pair of methods that create and drop its table. Only the lifecycle callbacks call those methods:
 * onCreate creates all eight tables, and onUpgrade drops all eight and then calls onCreate.
 * Because onCreate only runs on a file that has no schema yet, changing a column here reaches
 * existing files only after the version number is raised.
 */
package com.obtenex.doctor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 每个账号都对应一个独立的database
 *
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	public final static String USER_DATABASE_NAME_PREFIX = "db_uu_";
	public String uuid;
	public final static String USER_DATABASE_NAME_SUFFIX = ".db";
	
	public final static String ID = "_id";
	
	public final static int DATABASE_VERSION = 1;
	/**
	 * Uses DATABASE_VERSION as the schema version, so uuid "42" opens db_uu_42.db at version 1. A
	 * null uuid skips the concatenation, which would otherwise give db_uu_null.db, and passes an
	 * empty name instead.
	 */
	public DatabaseHelper(Context context, String uuid) {
		super(context, uuid == null ? "" : USER_DATABASE_NAME_PREFIX + uuid + USER_DATABASE_NAME_SUFFIX, null, DATABASE_VERSION);
		
	}
	
	/**
	 * Names the file the same way as the other constructor but lets the caller pick the version;
	 * opening an existing file with a higher number makes SQLiteOpenHelper call onUpgrade, which
	 * wipes every table.
	 */
	public DatabaseHelper(Context context, String uuid, int version) {
		super(context, uuid == null ? "" : USER_DATABASE_NAME_PREFIX + uuid + USER_DATABASE_NAME_SUFFIX, null, version);		
	}

	/**
	 * Each statement uses CREATE TABLE IF NOT EXISTS, so running this against a file that already
	 * has some of these tables leaves them and their rows as they are. A new table needs a
	 * creatTable call here and an upgradeTable call in onUpgrade.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		TChatMessage.creatTable(db);
		TGroupChatMessage.creatTable(db);
		LastMessage.creatTable(db);
		Friends.creatTable(db);
		GroupFriends.creatTable(db);
		TGroup.creatTable(db);
		TGroupMembers.creatTable(db);
		TUserMsg.creatTable(db);
	}

	/**
	 * Ignores oldVersion and newVersion: any version change drops all eight tables, so every
	 * stored message, session, friend, group and profile row is lost. A table that is created but
	 * not dropped here would keep its old columns, because the later IF NOT EXISTS would skip it.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		TChatMessage.upgradeTable(db);
		TGroupChatMessage.upgradeTable(db);
		LastMessage.upgradeTable(db);
		Friends.upgradeTable(db);
		GroupFriends.upgradeTable(db);
		TGroup.upgradeTable(db);
		TGroupMembers.upgradeTable(db);
		TUserMsg.upgradeTable(db);
        // Must come after the drops; in the other order the drops would leave the file with no
        // tables at all.
        onCreate(db);
	}
	
	/**
	 * Builds the file name from the uuid passed in, not from the one this helper was opened with.
	 * It returns Context.deleteDatabase's result, which is false when no file was deleted.
	 */
	public boolean deleteDatabase(Context context, String uuid) {
		return context.deleteDatabase(USER_DATABASE_NAME_PREFIX + uuid + USER_DATABASE_NAME_SUFFIX);
	}


	/**
	 * Other code reads and writes rows through these constants, so a changed value only reaches
	 * existing files after DATABASE_VERSION is raised.
	 */
	public static class TChatMessage {
		public final static String TABLE_NAME = "chatmessage";
		public final static String MESSAGEID = "messageid";
		public final static String SOURCE_USERID = "source_userid";
		public final static String DEST_USERID = "dest_userid";
		public final static String SRC_TYPE = "srctype";
		public final static String DEST_TYPE = "desttype";
		public final static String MESSAGETYPE = "messagetype";
		public final static String CONTENT = "content";
		public final static String FILESIZE = "filesize";
		public final static String TIMELEN = "timelen";
		public final static String STATUS = "status";
		public final static String CREATEDATE = "createdate";
		public final static String ISREAD = "isread";
		
		/**
		 * The _id INTEGER PRIMARY KEY AUTOINCREMENT column aliases SQLite's rowid, so an insert
		 * that omits it gets an id that is not reused after deletes. Under SQLite's affinity
		 * rules, CREATEDATE's declared type LONG gives NUMERIC affinity, and whole numbers are
		 * still stored as integers.
		 */
		private static void creatTable(SQLiteDatabase db){
			String creatTableSql = "CREATE TABLE IF NOT EXISTS "+ TABLE_NAME + "("
			+DatabaseHelper.ID+" INTEGER DEFAULT '0' NOT NULL PRIMARY KEY AUTOINCREMENT,"
			+MESSAGEID+" INTEGER ,"
			+SOURCE_USERID+" INTEGER,"
			+DEST_USERID+" INTEGER,"
			+SRC_TYPE+" INTEGER,"
			+DEST_TYPE+" INTEGER,"
			+MESSAGETYPE+" INTEGER,"
			+CONTENT+" TEXT,"
			+FILESIZE+" INTEGER,"
			+TIMELEN+" INTEGER,"
			+STATUS+" INTEGER,"
			+ISREAD+" INTEGER,"
			+CREATEDATE+" LONG)";
			db.execSQL(creatTableSql);
		}
		
		/**
		 * Only drops the table; it is rebuilt when onUpgrade calls onCreate afterwards.
		 */
		private static void upgradeTable(SQLiteDatabase db) {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		}
	}
	
	/**
	 * Keeps a peer's name, sex and portrait in the same row as the message fields. MSG_TYPE maps
	 * to the same column name, messagetype, that the chat tables use.
	 */
	public static class LastMessage{
		public final static String TABLE_NAME = "lastmessage";
		public final static String USER_TYPE = "usertype";
		public final static String USER_NAME = "username";
		public final static String USERID = "userid";
		public final static String SEX = "sex";
		public final static String HEADPORTRAIT = "headportrait";
		public final static String MSG_ID = "msgid";
		public final static String MSG_TYPE = "messagetype";
		public final static String CONTENT = "content";
		public final static String CREATE_DATE = "createdate";
		public final static String SESSIONTYPE = "sessiontype";
		public final static String GROUPID = "groupid";
		
		/**
		 * USERID is NOT NULL, so an insert without a userid fails. Here CREATE_DATE is INTEGER,
		 * not LONG as in the message tables.
		 */
		private static void creatTable(SQLiteDatabase db){
			String creatTableSql = "CREATE TABLE IF NOT EXISTS "+ TABLE_NAME + "("
			+DatabaseHelper.ID+" INTEGER DEFAULT '0' NOT NULL PRIMARY KEY AUTOINCREMENT,"
			+USERID+" INTEGER NOT NULL,"
			+USER_TYPE+" INTEGER,"
			+USER_NAME+" TEXT,"
			+SEX+" INTEGER,"
			+HEADPORTRAIT+" TEXT,"
			+MSG_ID+" INTEGER,"
			+MSG_TYPE+" INTEGER,"
			+CONTENT+" TEXT,"
			+CREATE_DATE+" INTEGER,"
			+SESSIONTYPE+" INTEGER,"
			+GROUPID+" INTEGER)";
			db.execSQL(creatTableSql);
		}
		
		private static void upgradeTable(SQLiteDatabase db) {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		}
	}
	
	/**
	 * Like the other tables, this one keeps its own copies of username and headportrait columns.
	 */
	public static class Friends{
		public final static String TABLE_NAME = "friends";
		public final static String GROUPID = "groupid";
		public final static String RELATIONID = "relationid";
		public final static String USERID = "userid";
		public final static String FRIENDTYPE = "friendtype";
		public final static String SEX = "sex";
		public final static String USERNAME = "username";
		public final static String ISSTARAP = "isstarap";
		public final static String HEADPORTRAIT = "headportrait";
		public final static String JOBTITLE = "jobtitle";
		public final static String INTRODUCE = "introduce";
		
		/**
		 * GROUPID is NOT NULL, but no foreign key ties it to groupfriends, so the schema does not
		 * check that the group exists.
		 */
		private static void creatTable(SQLiteDatabase db){
			String creatTableSql = "CREATE TABLE IF NOT EXISTS "+ TABLE_NAME + "("
			+DatabaseHelper.ID+" INTEGER DEFAULT '0' NOT NULL PRIMARY KEY AUTOINCREMENT,"
			+GROUPID+" INTEGER NOT NULL,"
			+RELATIONID+" INTEGER,"
			+USERID+" INTEGER,"
			+FRIENDTYPE+ " INTEGER,"
			+SEX+" INTEGER,"
			+USERNAME+" TEXT,"
			+ISSTARAP+" INTEGER,"
			+HEADPORTRAIT+" TEXT,"
			+JOBTITLE+" TEXT,"
			+INTRODUCE+" TEXT)";
			db.execSQL(creatTableSql);
		}
		
		private static void upgradeTable(SQLiteDatabase db) {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		}
	}
	
	/**
	 * Holds one row per friend group: its id, name and type.
	 */
	public static class GroupFriends{
		public final static String TABLE_NAME = "groupfriends";
		public final static String GROUPID = "groupid";
		public final static String GROUPNAME = "groupname";
		public final static String GROUPTYPE = "grouptype";
		
		private static void creatTable(SQLiteDatabase db){
			String creatTableSql = "CREATE TABLE IF NOT EXISTS "+ TABLE_NAME + "("
			+DatabaseHelper.ID+" INTEGER DEFAULT '0' NOT NULL PRIMARY KEY AUTOINCREMENT,"
			+GROUPID+" INTEGER NOT NULL,"
			+GROUPNAME+" TEXT,"
			+GROUPTYPE+" INTEGER)";
			db.execSQL(creatTableSql);
		}
		
		private static void upgradeTable(SQLiteDatabase db) {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		}
	}
	/**
	 * <p>
	 * Title: TGroup
	 * </p>
	 * <p>
	 * Description: 保存群的基本资料（只保存自己用到的）
	 * </p>
	 */
	public static class TGroup {
		/**
		 * The table name is grouptable, not the class name. No unique constraint is declared on
		 * GROUPID.
		 */
		public final static String TABLE_NAME = "grouptable";
		/** 群组ID */
		public final static String GROUPID = "groupid";
		/** 群名称 */
		public final static String GROUPNAME = "groupname";
		/** 群所有者ID */
		public final static String USERID = "userid";
		/** 群消息勿扰设置 */
		public final static String NOEXECUSE = "noexecuse";
		/** 群成员总数 */
		public final static String USERNUM = "usernum";

		private static void creatTable(SQLiteDatabase db) {
			String creatTableSql = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
					+ DatabaseHelper.ID + " INTEGER DEFAULT '0' NOT NULL PRIMARY KEY AUTOINCREMENT," 
					+ GROUPID + " INTEGER ,"
					+ GROUPNAME + " TEXT,"
					+ USERID + " INTEGER,"
					+ NOEXECUSE + " INTEGER," 
					+ USERNUM + " INTEGER" + ")";
			db.execSQL(creatTableSql);
		}

		private static void upgradeTable(SQLiteDatabase db) {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		}
	}

	/**
	 * <p>
	 * Title: TGroupMembers
	 * </p>
	 * <p>
	 * Description: 保存群组成员信息（只保存自己用到的信息）
	 * </p>
	 */
	public static class TGroupMembers {
		public final static String TABLE_NAME = "groupmembers";
		/** 群组ID */
		public final static String GROUPID = "groupid";
		/** 用户Id */
		public final static String USERID = "userid";
		/** 性别 */
		public final static String SEX = "sex";
		/** 用户名 */
		public final static String USERNAME = "username";
		/** 群昵称 */
		public final static String REMARK = "remark";
		/** 用户头像 */
		public final static String HEADPORTRAIT = "userposrtrait";

		private static void creatTable(SQLiteDatabase db) {
			String creatTableSql = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
					+ DatabaseHelper.ID + " INTEGER DEFAULT '0' NOT NULL PRIMARY KEY AUTOINCREMENT," 
					+ GROUPID + " INTEGER ,"
					+ USERID + " INTEGER,"
					+ SEX + " INTEGER," 
					+ USERNAME + " TEXT,"
					+ REMARK + " TEXT,"
					+ HEADPORTRAIT + " TEXT" + ")";
			db.execSQL(creatTableSql);
		}

		private static void upgradeTable(SQLiteDatabase db) {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		}
	}
	
	/**
	 * <p>
	 * Title: TGroupChatMessage
	 * </p>
	 * <p>
	 * Description: 保存每个群的聊天信息
	 * </p>
	 */
	public static class TGroupChatMessage {
		/**
		 * Has the same columns as TChatMessage except srctype and desttype.
		 */
		public final static String TABLE_NAME = "groupchatmessage";
		/** 消息ID */
		public final static String MESSAGEID = "messageid";
		/** 用户ID号 */
		public final static String SOURCE_USERID = "source_userid";
		/** 接收消息ID号 */
		public final static String DEST_USERID = "dest_userid";
		/** 消息类型 */
		public final static String MESSAGETYPE = "messagetype";
		/** 内容 */
		public final static String CONTENT = "content";
		/** 文件大小 */
		public final static String FILESIZE = "filesize";
		/** 语音的时间 */
		public final static String TIMELEN = "timelen";
		/** 发送状态 */
		public final static String STATUS = "status";
		/** 消息时间 */
		public final static String CREATEDATE = "createdate";
		/** 是否已读 */
		public final static String ISREAD = "isread";

		/**
		 * Uses the same _id AUTOINCREMENT and LONG createdate declarations as the one-to-one
		 * message table.
		 */
		private static void creatTable(SQLiteDatabase db) {
			String creatTableSql = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
					+ DatabaseHelper.ID + " INTEGER DEFAULT '0' NOT NULL PRIMARY KEY AUTOINCREMENT," 
					+ MESSAGEID + " INTEGER ,"
					+ SOURCE_USERID + " INTEGER,"
					+ DEST_USERID + " INTEGER,"
					+ MESSAGETYPE + " INTEGER,"
					+ CONTENT + " TEXT,"
					+ FILESIZE + " INTEGER,"
					+ TIMELEN + " INTEGER," 
					+ STATUS + " INTEGER," 
					+ ISREAD + " INTEGER," 
					+ CREATEDATE + " LONG)";
			db.execSQL(creatTableSql);
		}

		private static void upgradeTable(SQLiteDatabase db) {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		}
	}
	/**
	 * <p>Title:TUserMsg</p>
	 * <p>Description: 当前账号自己的个人信息</p>
	 */
	public static class TUserMsg{
		/**
		 * Holds the signed-in account's own profile, in the same per-account file as its chats.
		 */
		public final static String TABLE_NAME = "tusermsg";
	    /** 用户ID */
		public final static String USERID = "userid";
		 /** 用户名 */
		public final static String USERNAME = "username";
		 /** 用户头像 */
		public final static String HEADPORTRAIT = "headportrait";
		 /** 手机号 */
		public final static String MOBILE = "mobile";
		 /** 邮箱 */
		public final static String EMAIL = "email";
		 /** 性别 */
		public final static String SEX = "sex";
		 /** 出生日期 */
		public final static String BIRTHDAY = "birthday";
		 /** 医院ID */
		public final static String HOSPITALID = "hospitalid";
		 /** 医院名称 */
		public final static String HOSPITANAME = "hospitaname";
		 /** 科室ID */
		public final static String DEPTID = "deptid";
		 /** 科室名称 */
		public final static String DEPTNAME = "deptname";
		 /** 职称ID */
		public final static String JOBTITLEID = "jobtitleid";
		 /** 职称 */
		public final static String JOBTITLE = "jobtitle";
		 /** 简介 */
		public final static String INTRODUCE = "introduce";
		 /** 数据来源 */
		public final static String SOURCE = "source";
		 /** 医生类型 */
		public final static String DOCTORTYPE = "doctortype";
		
		/**
		 * MOBILE and BIRTHDAY have INTEGER affinity, so a text value that reads as a whole number
		 * is stored as an integer.
		 */
		private static void creatTable(SQLiteDatabase db){
			String creatTableSql  = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+"("
			+ DatabaseHelper.ID+ " INTEGER DEFAULT '0' NOT NULL PRIMARY KEY AUTOINCREMENT," 
			+ USERID+ " INTEGER ,"
			+ USERNAME +"  TEXT,"
			+ HEADPORTRAIT +"  TEXT,"
			+ MOBILE +" INTEGER,"
			+ EMAIL + " TEXT,"
			+ SEX + " INTEGER,"
			+ BIRTHDAY + " INTEGER,"
			+ HOSPITALID + " INTEGER,"
			+ HOSPITANAME + " TEXT,"
			+ DEPTID+ " INTEGER,"
			+ DEPTNAME+ " TEXT,"
			+ JOBTITLEID + " INTEGER,"
			+ JOBTITLE + " TEXT,"
			+ INTRODUCE +" TEXT,"
			+ SOURCE + " TEXT,"
			+ DOCTORTYPE + " INTEGER)";
			db.execSQL(creatTableSql);
			
		}
		
		private static void upgradeTable(SQLiteDatabase db) {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		}
	}
}
