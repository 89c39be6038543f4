/*
 * Receives JPush broadcasts and routes them by action. Custom messages go to
 * PushMessageHandler.processCustomMessage together with a notification manager and a greenDAO
 * session. Opened notifications go to PushMessageHandler.openNotification, and a newly shown
 * notification is removed by its ID. Registration and unrecognised actions are only logged. The
 * manager and session are created on the first broadcast this instance handles and reused after
 * that.
 */
package com.obtenex.doctor.ui.reciever;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.jpush.android.api.JPushInterface;

import com.obtenex.doctor.db.DbOpenHelperFactory;
import com.obtenex.doctor.db.greendao.DaoMaster;
import com.obtenex.doctor.db.greendao.DaoSession;
import com.obtenex.doctor.ui.activity.msg.PushMessageHandler;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    private DaoSession dao;
    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == notificationManager)
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (null == dao) {
            // Opens the named database file as writable and keeps one session for later
            // broadcasts. In the code here, only the custom-message branch uses it.
            DbOpenHelperFactory.DevOpenHelper helper = new DbOpenHelperFactory.DevOpenHelper(context, "db_uu_pub_dis.db");
            dao = (new DaoMaster(helper.getWritableDb())).newSession();
        }
        Bundle bundle = intent.getExtras();

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            XLog.d(TAG, "JPush用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            XLog.d(TAG, "接受到推送下来的自定义消息");
            PushMessageHandler.processCustomMessage(context, notificationManager, dao, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            XLog.d(TAG, "接受到推送下来的通知");
            // The ID comes from the broadcast extras, so each notification is dismissed as soon as
            // it is received instead of staying in the tray.
            JPushInterface.clearNotificationById(context, bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            XLog.d(TAG, "用户点击打开了通知");
            PushMessageHandler.openNotification(context, bundle);

        } else {
            XLog.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String dumpBundle(Bundle bundle){
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")){
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
