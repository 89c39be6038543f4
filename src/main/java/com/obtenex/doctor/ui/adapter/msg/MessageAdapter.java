/*
 * Binds one stored message with its title, content, formatted time and an unread marker.
 */
package com.obtenex.doctor.ui.adapter.msg;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.msg.MsgDBInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 消息中心的一条消息：标题、内容、时间，未读时显示红点
 */
public class MessageAdapter extends BaseQuickAdapter<MsgDBInfo, BaseViewHolder> {
    /**
     * Minute-precision pattern in the China locale, reused for every row.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public MessageAdapter(List<MsgDBInfo> data) {
        super(R.layout.item_app_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgDBInfo item) {
        // The unread marker shows only when isRead is 0; setVisible makes it invisible rather than
        // gone, so the marker keeps its space.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, format.format(new Date(item.getCreateTime())))
                .setVisible(R.id.iv_unread, item.getIsRead() == 0);
    }
}
