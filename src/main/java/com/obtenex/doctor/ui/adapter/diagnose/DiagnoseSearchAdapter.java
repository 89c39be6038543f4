/*
 * Shows disease search results as a name plus an optional description line.
 */
package com.obtenex.doctor.ui.adapter.diagnose;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.DiseaseInfo;

import java.util.List;

/**
 * 疾病搜索结果
 */
public class DiagnoseSearchAdapter extends BaseQuickAdapter<DiseaseInfo, BaseViewHolder> {

    public DiagnoseSearchAdapter(Context context, List<DiseaseInfo> data) {
        super(R.layout.item_patients_disease_search, data);
        // Sets the library's context field up front rather than waiting for view holder creation
        // to set it.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiseaseInfo item) {
        // The description view is shown only when its text is non-empty; null or empty text hides
        // it.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_desc, item.getDesc())
                .setGone(R.id.tv_desc, !TextUtils.isEmpty(item.getDesc()));
    }
}
