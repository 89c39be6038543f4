/*
 * Copies the doctor's messages from the server into the local greenDAO message table and then
 * lists that table, so the page always shows local rows whether or not the fetch succeeds. Opening
 * a message sends a mark-read request when the local row is unread and then passes the message to
 * the push-message handler.
 */
package com.obtenex.doctor.presenter.msg;

import cn.droidlover.xdroidmvp.net.NetError;

import com.obtenex.doctor.db.DbOpenHelperFactory;
import com.obtenex.doctor.db.entity.msg.MsgDBInfo;
import com.obtenex.doctor.db.greendao.DaoSession;
import com.obtenex.doctor.db.greendao.MsgDBInfoDao;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.HomeApi;
import com.obtenex.doctor.net.bean.DummyBean;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.msg.MessageActivity;
import com.obtenex.doctor.ui.activity.msg.PushMessageHandler;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 消息中心：取服务器上医生的消息存入本地消息表（推送来的已在表中），再按时间倒序显示本地的全部消息
 */
public class MessagePresenter extends BasePresenter<MessageActivity> {

    @Override
    public void refresh() {
        final long doctorId = UserManager.getInstance().getDoctorId();
        request(HomeApi.getMessages(doctorId, false), new Consumer<List<MsgDBInfo>>() {
            @Override
            public void accept(List<MsgDBInfo> messages) throws Exception {
                // Server messages are saved before the local query, so the list includes them
                // alongside rows already stored from pushes.
                PushMessageHandler.saveMessages(dao(), messages);
                showLocal(doctorId);
            }
        }, new Consumer<NetError>() {
            @Override
            public void accept(NetError error) throws Exception {
                toast(error.getMessage());
                // On a network error the toast appears, but the list still comes from the local
                // table, so stored messages stay visible when offline.
                showLocal(doctorId);
            }
        });
    }

    public void openMessage(MsgDBInfo msg) {
        // Only rows with isRead 0 trigger the server call. Its success and failure are both
        // ignored, and the message opens right away without waiting for the reply.
        if (msg.getIsRead() == 0) {
            request(HomeApi.setMessageRead(msg.getMsgId()), new Consumer<DummyBean>() {
                @Override
                public void accept(DummyBean dummyBean) throws Exception {
                }
            }, new Consumer<NetError>() {
                @Override
                public void accept(NetError error) throws Exception {
                    // 推送来的消息服务器上可能没有，本地已读即可
                }
            });
        }
        PushMessageHandler.open(getContext(), msg);
    }

    private void showLocal(long doctorId) {
        // Filtering by doctor id keeps rows of other doctors in the same table out of the list.
        // Rows are ordered newest first by creation time.
        getV().showMessages(dao().getMsgDBInfoDao().queryBuilder()
                .where(MsgDBInfoDao.Properties.DoctorId.eq(doctorId))
                .orderDesc(MsgDBInfoDao.Properties.CreateTime)
                .list());
    }

    private static DaoSession dao() {
        return DbOpenHelperFactory.getInstance().getDaoSession();
    }
}
