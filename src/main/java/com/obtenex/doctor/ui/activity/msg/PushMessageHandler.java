/*
 * Static helpers around the local MsgDBInfo table, where a message is identified by the pair of
 * msgId and doctorId. A pushed custom message goes through fromBundle and is dropped if that pair
 * is already stored. Otherwise it is inserted, shown as a notification when the setting allows,
 * and announced on RxBus. Tapping the notification returns through JPushReceiver to
 * openNotification, which prefers the stored row; open marks it read and routes by type.
 * saveMessages merges server lists with the same duplicate check.
 */
package com.obtenex.doctor.ui.activity.msg;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.event.RxBusImpl;
import cn.jpush.android.api.JPushInterface;

import com.obtenex.doctor.db.DbOpenHelperFactory;
import com.obtenex.doctor.db.entity.msg.MsgDBInfo;
import com.obtenex.doctor.db.greendao.DaoSession;
import com.obtenex.doctor.db.greendao.MsgDBInfoDao;
import com.obtenex.doctor.event.msg.MsgChangeEvent;
import com.obtenex.doctor.event.referral.ConsultationUpdateEvent;
import com.obtenex.doctor.event.referral.ReferralUpdateEvent;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.bean.consult.ReceivedConsultItem;
import com.obtenex.doctor.presenter.setting.NotifySettingPresenter;
import com.obtenex.doctor.ui.activity.consult.ConsultDetailActivity;
import com.obtenex.doctor.ui.activity.consult.ConsultTreamentProfileActivity;
import com.obtenex.doctor.ui.activity.referral.ReferralInfoActivity;
import com.obtenex.doctor.ui.reciever.JPushReceiver;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 推送消息：自定义消息存入本地消息表并按提醒设置发出通知；点开通知或消息时打开消息所指的页面。
 * 消息的附加字段（JSON）：MSGID、TYPE（1 转诊，2 会诊进度，3 待处理会诊，其它为系统消息）、TARGETID、DOCTORID
 */
public class PushMessageHandler {
    /**
     * Values of TYPE in the extras; any other value, including the default 0, is handled as a
     * system message.
     */
    public static final int TYPE_REFERRAL = 1;
    public static final int TYPE_CONSULT = 2;
    public static final int TYPE_CONSULT_TREAT = 3;
    private static final String CHANNEL_ID = "msg";

    public static void processCustomMessage(Context context, NotificationManager nm, DaoSession dao, Bundle bundle) {
        MsgDBInfo msg = fromBundle(bundle);
        // A redelivered message with the same msgId and doctorId is ignored: nothing is inserted,
        // and no notification or event goes out.
        if (dao.getMsgDBInfoDao().queryBuilder()
                .where(MsgDBInfoDao.Properties.MsgId.eq(msg.getMsgId()),
                        MsgDBInfoDao.Properties.DoctorId.eq(msg.getDoctorId()))
                .count() > 0) {
            return;
        }
        dao.getMsgDBInfoDao().insert(msg);
        // With KEY_ACC_NOTICE off, the message is still stored and the events still posted; only
        // the notification is skipped.
        if (NotifySettingPresenter.isOn(context, NotifySettingPresenter.KEY_ACC_NOTICE)) {
            notify(context, nm, msg, bundle);
        }
        postChange(msg.getType());
    }

    public static void openNotification(Context context, Bundle bundle) {
        MsgDBInfo msg = fromBundle(bundle);
        MsgDBInfo saved = DbOpenHelperFactory.getInstance().getDaoSession().getMsgDBInfoDao().queryBuilder()
                .where(MsgDBInfoDao.Properties.MsgId.eq(msg.getMsgId()),
                        MsgDBInfoDao.Properties.DoctorId.eq(msg.getDoctorId()))
                .unique();
        // Without a stored row the parsed message is opened; its id is null, so open skips the
        // read update.
        open(context, saved != null ? saved : msg);
    }

    /** 标为已读并打开消息所指的页面；系统消息打开消息中心 */
    public static void open(Context context, MsgDBInfo msg) {
        // Only stored, unread rows are written: a null id or isRead 1 skips both the update and
        // the event.
        if (msg.getId() != null && msg.getIsRead() == 0) {
            msg.setIsRead(1);
            DbOpenHelperFactory.getInstance().getDaoSession().getMsgDBInfoDao().update(msg);
            postChange(msg.getType());
        }
        Intent intent;
        switch (msg.getType()) {
            case TYPE_REFERRAL:
                intent = ReferralInfoActivity.createIntent(context, 2, msg.getTargetId());
                break;
            case TYPE_CONSULT:
                intent = ConsultDetailActivity.createIntent(context, msg.getTargetId());
                break;
            case TYPE_CONSULT_TREAT:
                // Only the consultation id is filled in on a new item; the profile page gets
                // nothing else from the message.
                ReceivedConsultItem item = new ReceivedConsultItem();
                item.setCONSULTATIONID(msg.getTargetId());
                intent = ConsultTreamentProfileActivity.buildIntent(context, item, ConsultTreamentProfileActivity.OP_INPUT);
                break;
            default:
                // A system message opened from inside the message list does nothing, rather than
                // opening a second list on top.
                if (context instanceof MessageActivity) {
                    return;
                }
                intent = new Intent(context, MessageActivity.class);
                break;
        }
        // From a receiver or other non-Activity context, Android requires FLAG_ACTIVITY_NEW_TASK
        // to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 服务器上的消息中本地还没有的存入本地 */
    public static void saveMessages(DaoSession dao, List<MsgDBInfo> messages) {
        for (MsgDBInfo msg : messages) {
            if (dao.getMsgDBInfoDao().queryBuilder()
                    .where(MsgDBInfoDao.Properties.MsgId.eq(msg.getMsgId()),
                            MsgDBInfoDao.Properties.DoctorId.eq(msg.getDoctorId()))
                    .count() == 0) {
                // Cleared so the insert takes a new local row key instead of whatever id the
                // object carries.
                msg.setId(null);
                dao.getMsgDBInfoDao().insert(msg);
            }
        }
    }

    /** 医生的未读消息数；给出类型时只数这些类型 */
    public static int countUnread(DaoSession dao, long doctorId, Integer... types) {
        // With no types it counts every unread row of the doctor; countUnread(dao, id, 2, 3)
        // counts only the two consult types.
        if (types.length == 0) {
            return (int) dao.getMsgDBInfoDao().queryBuilder()
                    .where(MsgDBInfoDao.Properties.DoctorId.eq(doctorId), MsgDBInfoDao.Properties.IsRead.eq(0))
                    .count();
        }
        // The cast passes the Integer array as the varargs list itself, one value per element.
        return (int) dao.getMsgDBInfoDao().queryBuilder()
                .where(MsgDBInfoDao.Properties.DoctorId.eq(doctorId), MsgDBInfoDao.Properties.IsRead.eq(0),
                        MsgDBInfoDao.Properties.Type.in((Object[]) types))
                .count();
    }

    private static MsgDBInfo fromBundle(Bundle bundle) {
        MsgDBInfo msg = new MsgDBInfo();
        msg.setTitle(bundle.getString(JPushInterface.EXTRA_TITLE));
        msg.setContent(bundle.getString(JPushInterface.EXTRA_MESSAGE));
        // Defaults to the current doctor; DOCTORID in the extras replaces it.
        msg.setDoctorId(UserManager.getInstance().getDoctorId());
        msg.setCreateTime(System.currentTimeMillis());
        String jpushId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
        // A numeric JPush id is used as is, so "12345" gives 12345; a missing or non-numeric id
        // falls back to the current time in milliseconds.
        msg.setMsgId(jpushId != null && jpushId.matches("\\d+") ? Long.parseLong(jpushId) : System.currentTimeMillis());
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        if (!TextUtils.isEmpty(extras)) {
            try {
                JSONObject json = new JSONObject(extras);
                // optLong with the current value as default keeps the JPush id when MSGID is
                // absent.
                msg.setMsgId(json.optLong("MSGID", msg.getMsgId()));
                msg.setType(json.optInt("TYPE", 0));
                msg.setTargetId(json.optInt("TARGETID", 0));
                msg.setDoctorId(json.optLong("DOCTORID", msg.getDoctorId()));
            } catch (JSONException ignored) {
                // 附加字段不是 JSON 时按系统消息处理
            }
        }
        // A message without a title shows its content as the title.
        if (TextUtils.isEmpty(msg.getTitle())) {
            msg.setTitle(msg.getContent());
        }
        return msg;
    }

    private static void notify(Context context, NotificationManager nm, MsgDBInfo msg, Bundle bundle) {
        boolean sound = NotifySettingPresenter.isOn(context, NotifySettingPresenter.KEY_SOUND);
        boolean vibrate = NotifySettingPresenter.isOn(context, NotifySettingPresenter.KEY_VIBRATE);
        // The long msgId is narrowed to int and used as both the notification id and the request
        // code. A later message with the same int value replaces this notification and its
        // PendingIntent.
        int notificationId = (int) msg.getMsgId();
        // 点开通知时回到 JPushReceiver，与 JPush 自己的通知走同一条路
        Intent open = new Intent(context, JPushReceiver.class);
        open.setAction(JPushInterface.ACTION_NOTIFICATION_OPENED);
        // The whole push bundle rides along so openNotification can rebuild the message with
        // fromBundle.
        open.putExtras(bundle);
        open.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, notificationId);
        PendingIntent pending = PendingIntent.getBroadcast(context, notificationId, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel's sound and vibration cannot be changed after it is created, so each
            // combination gets its own id: msg, msg_s, msg_v or msg_s_v.
            String channelId = CHANNEL_ID + (sound ? "_s" : "") + (vibrate ? "_v" : "");
            NotificationChannel channel = new NotificationChannel(channelId, "消息提醒", NotificationManager.IMPORTANCE_DEFAULT);
            if (!sound) {
                channel.setSound(null, null);
            }
            channel.enableVibration(vibrate);
            nm.createNotificationChannel(channel);
            builder = new Notification.Builder(context, channelId);
        } else {
            // Before Android O, sound and vibration are set on each notification through its
            // defaults.
            builder = new Notification.Builder(context)
                    .setDefaults((sound ? Notification.DEFAULT_SOUND : 0) | (vibrate ? Notification.DEFAULT_VIBRATE : 0));
        }
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(msg.getTitle())
                .setContentText(msg.getContent())
                .setAutoCancel(true)
                .setContentIntent(pending);
        nm.notify(notificationId, builder.build());
    }

    private static void postChange(int type) {
        // MsgChangeEvent goes out for every type; referral and consult types also post their own
        // update event.
        RxBusImpl.get().post(new MsgChangeEvent());
        if (type == TYPE_REFERRAL) {
            RxBusImpl.get().post(new ReferralUpdateEvent());
        } else if (type == TYPE_CONSULT || type == TYPE_CONSULT_TREAT) {
            RxBusImpl.get().post(new ConsultationUpdateEvent());
        }
    }
}
