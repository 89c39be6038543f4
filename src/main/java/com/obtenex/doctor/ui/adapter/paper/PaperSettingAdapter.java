/*
 * Displays the settings of each questionnaire queued for sending: name, frequency, start and end
 * dates, and time points. Every field and the delete button are registered for the base adapter's
 * child-click callback, so the screen can open the matching editor or remove the item. Time points
 * are stored as slot numbers and turned into clock times here.
 */
package com.obtenex.doctor.ui.adapter.paper;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.followup.ParamSendPaper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 每份待发问卷的设置：名称（点开预览）、频率、起止日期、时间点、删除
 */
public class PaperSettingAdapter extends BaseQuickAdapter<ParamSendPaper.FollowItem.PaperItem, BaseViewHolder> {
    private final Context context;

    public PaperSettingAdapter(Context context, List<ParamSendPaper.FollowItem.PaperItem> data) {
        super(R.layout.item_paper_setting, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ParamSendPaper.FollowItem.PaperItem item) {
        // A formatter with a fixed Chinese locale is made for each bind.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        helper.setText(R.id.papername, item.getPaperName())
                .setText(R.id.tv_frequency, context.getString(R.string.paper_frequency, item.getTimeInterval()))
                .setText(R.id.tv_start, format.format(new Date(item.getStartTime())))
                .setText(R.id.tv_end, format.format(new Date(item.getEndTime())))
                .setText(R.id.tv_time_point, timePoints(item))
                .addOnClickListener(R.id.papername)
                .addOnClickListener(R.id.tv_frequency)
                .addOnClickListener(R.id.tv_start)
                .addOnClickListener(R.id.tv_end)
                .addOnClickListener(R.id.tv_time_point)
                .addOnClickListener(R.id.btn_del);
    }

    /**
     * 时间点 1~8 依次为 6 点到 20 点，每两小时一个
     */
    private String timePoints(ParamSendPaper.FollowItem.PaperItem item) {
        // When no time points are chosen, a prompt asking the user to pick one is shown instead.
        if (item.getDayList() == null || item.getDayList().isEmpty()) {
            return context.getString(R.string.please_sel_time_point);
        }
        StringBuilder sb = new StringBuilder();
        for (ParamSendPaper.FollowItem.PaperItem.TimeItem time : item.getDayList()) {
            // Slot t becomes hour 4 + 2t, so slot 1 is 06:00 and slot 3 is 10:00. Entries are
            // separated by two spaces.
            sb.append(sb.length() > 0 ? "  " : "").append(String.format(Locale.CHINA, "%02d:00", 4 + 2 * time.getTime()));
        }
        return sb.toString();
    }
}
