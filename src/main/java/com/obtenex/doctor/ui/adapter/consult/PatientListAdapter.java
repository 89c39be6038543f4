/*
 * Lists the patients chosen for a consultation request, showing the name line built by
 * ConsultText, the disease and the avatar loaded through ConsultImages.
 */
package com.obtenex.doctor.ui.adapter.consult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.contact.PatientDBInfo;

import java.util.List;

/**
 * 会诊申请中已选的患者：姓名、性别、年龄、疾病
 */
public class PatientListAdapter extends BaseQuickAdapter<PatientDBInfo, BaseViewHolder> {

    public PatientListAdapter(List<PatientDBInfo> data) {
        super(R.layout.item_consult_patient, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PatientDBInfo item) {
        helper.setText(R.id.tv_name, ConsultText.nameSexAge(item.getName(), item.getSex(), item.getBirthday()))
                .setText(R.id.tv_disease, item.getDisease());
        // An empty avatar path leaves the thumbnail view as it was.
        ConsultImages.show(helper.getView(R.id.iv_thumb), item.getHeadPortrait());
    }
}
