/*
 * Binds lung disease-history rows, showing the type label and the diagnosis, and registers the
 * type, diagnosis and delete views as child click targets.
 */
package com.obtenex.doctor.ui.adapter.consult;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.consult.TumorInfo;

import java.util.List;

/**
 * 肺部疾病史：类型（肿瘤/非肿瘤）、诊断；类型、诊断与删除可点
 */
public class LungAdapter extends BaseQuickAdapter<TumorInfo, BaseViewHolder> {
    private final String[] types;

    public LungAdapter(Context context, List<TumorInfo> data) {
        super(R.layout.item_consult_lung, data);
        types = context.getResources().getStringArray(R.array.consult_lung_types);
    }

    @Override
    protected void convert(BaseViewHolder helper, TumorInfo item) {
        int type = item.getXqwTumor();
        // Type codes are 1-based indexes into the consult_lung_types array: 2 shows types[1], and
        // 0 or any value beyond the array length shows nothing.
        helper.setText(R.id.tv_lung_type, type > 0 && type <= types.length ? types[type - 1] : "")
                .setText(R.id.tv_lung_diag, item.getXqwDiag())
                .addOnClickListener(R.id.tv_lung_type)
                .addOnClickListener(R.id.tv_lung_diag)
                .addOnClickListener(R.id.tv_delete);
    }
}
