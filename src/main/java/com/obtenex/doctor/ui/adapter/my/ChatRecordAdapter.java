/*
 * Binds one chat record with the sender's name, the message text, the time and an avatar loaded
 * from its URL.
 */
package com.obtenex.doctor.ui.adapter.my;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.msg.ChatRecord;
import com.obtenex.doctor.util.AvatarPlaceholderUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 聊天记录
 */
public class ChatRecordAdapter extends BaseQuickAdapter<ChatRecord, BaseViewHolder> {
    /**
     * No locale is given, so the default locale applies when formatting.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public ChatRecordAdapter(List<ChatRecord> data) {
        super(R.layout.item_my_chat_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRecord item) {
        helper.setText(R.id.tv_name, item.getUSERNAME())
                .setText(R.id.tv_content, item.getCONTENT())
                .setText(R.id.tv_time, format.format(new Date(item.getCREATETIME())));
        // A default avatar based on the sex value, from AvatarPlaceholderUtils, is passed to the
        // image loader together with the head portrait URL.
        cn.droidlover.xdroidmvp.imageloader.ILFactory.getLoader().loadNet((ImageView) helper.getView(R.id.iv_head), item.getHEADPORTRAIT(), AvatarPlaceholderUtils.getDefaultAvatar(item.getSEX()));
    }
}
