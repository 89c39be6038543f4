/*
 * Keeps one process-wide instance that holds a writable database for the current account uuid and
 * eight data-access objects that share that single database handle. init builds the instance on
 * first use and replaces it when called with a different uuid, closing the previous database
 * first. queryInterface initialises lazily from the application context and current user id, then
 * returns the object chosen by IDType, or null when it does not match the requested class.
 */
package com.obtenex.doctor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.web.util.Web;

public class DatabaseManager implements IDatabaseManager {
	/**
	 * Read by the constructor, so init must assign it before each new DatabaseManager.
	 */
	private static String uuid;
	private IDBMChatMessage chatmessage;
	private IDBMLastMessage dbmlastmessage;
	private IDBMFriends idbmfriends;
	private IDBMGroupFriends idbmgroupfriends;
	private IDBMGroup idbmgroup;
	private IDBGroupMembers idbgroupmembers;
	private IDBMGroupChatMessage groupChatMessage;
	private IDBMUserMsg idbmusermsg;
	private DatabaseManager(Context context) {

		System.out.println("---------创建manager");
		helper = new DatabaseHelper(context, uuid);
		// Opening the file here is what triggers DatabaseHelper.onCreate or onUpgrade.
		db = helper.getWritableDatabase();
		initSubInterface(db);
	}
	
	/**
	 * All eight objects get the same db handle, and each new manager builds a fresh set.
	 */
	private void initSubInterface(SQLiteDatabase db) {
		chatmessage = new DBMChatMessage(db);
		groupChatMessage = new DBMGroupChatMessage(db);
		dbmlastmessage = new DBMLastMessage(db);
		idbmfriends = new DBMFriends(db);
		idbmgroupfriends = new DBMGroupFriends(db);
		idbmgroup = new DBMGroup(db);
		idbgroupmembers = new DBGroupMembers(db);
		idbmusermsg = new DBMUserMsg(db);
	}
	
	private static SQLiteDatabase db;
	private static DatabaseHelper helper;
	/*单例模式*/
	private  static DatabaseManager manager; 
	
	/**
	 * 删除对应uuid(userId)的数据库
	 */
	public static void deleteDatabase(Context context, String uuid) {
		// Does nothing until a manager, and with it a helper, has been created.
		if (helper != null) {
			helper.deleteDatabase(context, uuid);
		}
	}
	
	/**
	 * 创建实例
	 * @param context
	 * @param uuid
	 */
	public static void init(Context context, final String uuid) {
		System.out.println("-------------:" + uuid);
		if(manager == null){
			System.out.println("------manager  new1");
			DatabaseManager.uuid = uuid;
			manager = new DatabaseManager(context);
		}else {
			System.out.println("-----manager!=null 创建DatabaseManager对象");
		}
		// Is false right after the first creation. For example, init("5") then init("7") closes
		// db_uu_5.db and builds a manager on db_uu_7.db.
		if (!DatabaseManager.uuid.equals(uuid)) {
			System.out.println("另一个uuid登录，需要创建DatabaseManager对象");
			if (db != null) {
				db.close();
			}
			DatabaseManager.uuid = uuid;
			System.out.println("------manager  new3");
			manager = new DatabaseManager(context);
		}
	}
	
	/**
	 * The user id is turned into a uuid string with + "" before the lazy init.
	 */
	public synchronized static <T> T queryInterface(Class<T> clazz, IDType interfaceId){
		if(manager == null){
			System.out.println("------manager  new2");
			DatabaseManager.init(YLApplication.getContext(), Web.getgUserID()+"");
		}
		return manager.getInterface(clazz, interfaceId);
	}
	
	/**
	 * Returns null when clazz is null or the selected field is not an instance of clazz.
	 */
	private <T> T getInterface(Class<T> clazz, IDType interfaceId) {
		Object object = null;
		if (clazz != null) {
			switch (interfaceId) {
			case ID_CHATMESSAGE_DBM:
				if (clazz.isInstance(chatmessage)) {
					object = chatmessage;
				}
				break;	
			case ID_GROUPCHATMESSAGE_DBM:
				if(clazz.isInstance(groupChatMessage)){
					object = groupChatMessage;
				}
			    break;
			case ID_LASTMESSAGE_DBM:
				if(clazz.isInstance(dbmlastmessage)){
					object = dbmlastmessage;
				}
				 break;
			case ID_FRIENDS_DBM:
				if(clazz.isInstance(idbmfriends)){
					object = idbmfriends;
				}
			    break;
			case ID_GROUP_DBM:
				if(clazz.isInstance(idbmgroupfriends)){
					object = idbmgroupfriends;
				}
			    break;
			case ID_GROUP_SHUJ:
				if(clazz.isInstance(idbmgroup)){
					object = idbmgroup;
				}
			    break;
			case ID_GROUP_CY:
				if(clazz.isInstance(idbgroupmembers)){
					object = idbgroupmembers;
				}
				break;
			case ID_USER_MSG:
				if(clazz.isInstance(idbmusermsg)){
					object = idbmusermsg;
				}
				break;
			}
		}
		@SuppressWarnings("unchecked")
		T t = (T) object;
		return t;
	}
}
