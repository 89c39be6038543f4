/*
 * Binds a patient case row; subclasses change only the time line through timeText and the extra
 * line through describe, and both hooks run on every bind.
 */
package com.obtenex.doctor.ui.adapter.fiveA;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.fiveA.FiveACaseItem;
import com.obtenex.doctor.util.AvatarPlaceholderUtils;
import com.obtenex.doctor.util.SexTextUtils;

import java.util.List;

/**
 * 病例列表：头像、姓名、性别年龄、结节直径、建档时间。COPD、OSAHS 的病例同样显示
 */
public class CaseAdapter<T extends FiveACaseItem> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CaseAdapter(List<T> data) {
        super(R.layout.item_case, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // The info line is the sex text, two spaces, then the age in years computed from BIRTHDAY.
        helper.setText(R.id.tv_name, item.getUSERNAME())
                .setText(R.id.tv_info, SexTextUtils.getSexText(item.getSEX()) + "  "
                        + cn.droidlover.xdroidmvp.kit.Kits.Date.getAge(item.getBIRTHDAY()) + "岁")
                .setText(R.id.tv_time, timeText(item));
        String desc = describe(item);
        // The description row is hidden whenever describe returns empty text.
        helper.setText(R.id.tv_desc, desc).setGone(R.id.tv_desc, !TextUtils.isEmpty(desc));
        cn.droidlover.xdroidmvp.imageloader.ILFactory.getLoader().loadNet((ImageView) helper.getView(R.id.iv_head), item.getHEADPORTRAIT(),
                AvatarPlaceholderUtils.getAvatarOptions(item.getSEX()));
    }

    /**
     * Default time line: the record's start date.
     */
    protected String timeText(T item) {
        return "建档：" + cn.droidlover.xdroidmvp.kit.Kits.Date.getYmd(item.getSTARTTIME());
    }

    protected String describe(T item) {
        // Only a positive diameter produces text. For example, DIAM 6.4 and SM_NUM 2 give 结节直径
        // 6.4mm，共 2 个, while 0 leaves the row hidden.
        return item.getDIAM() > 0 ? String.format("结节直径 %.1fmm，共 %d 个", item.getDIAM(), item.getSM_NUM()) : "";
    }
}
