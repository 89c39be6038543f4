/*
 * Binds family tumour-history rows, showing the relative's label from a string array and the
 * diagnosis, and registers the member, diagnosis and delete views as child click targets for the
 * host.
 */
package com.obtenex.doctor.ui.adapter.consult;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.consult.TumorFamily;

import java.util.List;

/**
 * 家族肿瘤史：相关成员、诊断；成员、诊断与删除可点
 */
public class FamilyAdapter extends BaseQuickAdapter<TumorFamily, BaseViewHolder> {
    private final String[] members;

    public FamilyAdapter(Context context, List<TumorFamily> data) {
        super(R.layout.item_consult_family, data);
        members = context.getResources().getStringArray(R.array.consult_family_members);
    }

    @Override
    protected void convert(BaseViewHolder helper, TumorFamily item) {
        int member = item.getFamMem();
        // Member codes are 1-based: 1 shows members[0], while 0, negative values or values past
        // the array length show an empty string.
        helper.setText(R.id.tv_family_member, member > 0 && member <= members.length ? members[member - 1] : "")
                .setText(R.id.tv_family_diag, item.getDiagnosis())
                .addOnClickListener(R.id.tv_family_member)
                .addOnClickListener(R.id.tv_family_diag)
                .addOnClickListener(R.id.tv_delete);
    }
}
