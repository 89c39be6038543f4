/*
 * Renders one statistics row per filing record: the patient name followed by the sex label, the
 * doctor, the diagnoses joined into one line, and the creation day. All of the work happens in
 * convert, which the list calls for each visible row, while the one date formatter is reused
 * across rows.
 */
package com.obtenex.doctor.ui.adapter.stats;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.stats.RecordItem;
import com.obtenex.doctor.util.SexTextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 统计明细：每条建档记录的患者、医生、诊断与时间
 */
public class RecordAdapter extends BaseQuickAdapter<RecordItem, BaseViewHolder> {
    /**
     * Shared by every row of this adapter and uses the device's default time zone, so the same
     * timestamp can show a different day on devices set to different zones.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public RecordAdapter(List<RecordItem> data) {
        super(R.layout.item_stats_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordItem item) {
        // Builds the diagnosis text by putting a full-width comma before every description except
        // the first, so descriptions "A" and "B" become "A，B"; a null list leaves the text empty.
        StringBuilder diagnose = new StringBuilder();
        if (item.getDiaList() != null) {
            for (RecordItem.DiaListBean dia : item.getDiaList()) {
                diagnose.append(diagnose.length() > 0 ? "，" : "").append(dia.getMpDesc());
            }
        }
        // createTime is read as milliseconds since the epoch, for example 0 shows as 1970-01-01 in
        // UTC.
        helper.setText(R.id.tv_name, item.getPatName() + " " + SexTextUtils.getSexText(item.getPatSex()))
                .setText(R.id.tv_doctor, item.getDocName())
                .setText(R.id.tv_desc, diagnose.toString())
                .setText(R.id.tv_time, format.format(new Date(item.getCreateTime())));
    }
}
