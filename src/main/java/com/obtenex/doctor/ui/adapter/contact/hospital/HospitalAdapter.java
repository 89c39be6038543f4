/*
 * Lists alliance hospitals with logo, name and level; the level code becomes text through
 * levelName and a string array loaded once at construction.
 */
package com.obtenex.doctor.ui.adapter.contact.hospital;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.contact.HospInfo;
import com.obtenex.doctor.ui.adapter.consult.ConsultImages;

import java.util.List;

/**
 * 联盟医院：标志、名称、等级
 */
public class HospitalAdapter extends BaseQuickAdapter<HospInfo, BaseViewHolder> {
    private final String[] levels;

    public HospitalAdapter(Context context, List<HospInfo> data) {
        super(R.layout.item_hospital, data);
        levels = context.getResources().getStringArray(R.array.consult_hospital_levels);
    }

    @Override
    protected void convert(BaseViewHolder helper, HospInfo item) {
        helper.setText(R.id.tv_name, item.getHospName())
                .setText(R.id.tv_level, levelName(levels, item.getLevel()));
        ConsultImages.show(helper.getView(R.id.iv_logo), item.getLogo());
    }

    public static String levelName(String[] levels, Integer level) {
        // Levels are 1-based: level 3 returns levels[2], while a null, zero, negative or
        // out-of-range level returns an empty string. Because the method is static, it works with
        // any level array passed in.
        return level != null && level > 0 && level <= levels.length ? levels[level - 1] : "";
    }
}
