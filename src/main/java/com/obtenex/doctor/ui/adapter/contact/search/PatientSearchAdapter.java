/*
 * Binds patient search results into the same row layout as the patient list, hiding the letter
 * header and check box. Each row shows the name, the sex and age, the diseases joined by
 * ContactAdapter.diseaseText, and the avatar.
 */
package com.obtenex.doctor.ui.adapter.contact.search;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.user.PatientSearchResult;
import com.obtenex.doctor.ui.adapter.contact.patient.ContactAdapter;
import com.obtenex.doctor.ui.adapter.fiveA.AttachmentAdapter;
import com.obtenex.doctor.util.AvatarPlaceholderUtils;
import com.obtenex.doctor.util.SexTextUtils;

import java.util.List;

/**
 * 患者搜索结果
 */
public class PatientSearchAdapter extends BaseQuickAdapter<PatientSearchResult.PatientSearchItem, BaseViewHolder> {

    public PatientSearchAdapter(List<PatientSearchResult.PatientSearchItem> data) {
        super(R.layout.item_patients_patient, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PatientSearchResult.PatientSearchItem item) {
        String info = SexTextUtils.getSexText(item.getSEX());
        // The age is added only when BIRTHDAY is non-zero, as two spaces, then the age, then 岁.
        if (item.getBIRTHDAY() != 0) {
            info += "  " + cn.droidlover.xdroidmvp.kit.Kits.Date.getAge(item.getBIRTHDAY()) + "岁";
        }
        String disease = ContactAdapter.diseaseText(item.getMEDICINELIST());
        // The letter header and check box are always gone in this layout, so search rows are
        // neither grouped nor selectable; the disease line is gone when no disease names were
        // joined.
        helper.setGone(R.id.tv_letter, false)
                .setGone(R.id.tv_check, false)
                .setText(R.id.tv_name, item.getUSERNAME())
                .setText(R.id.tv_info, info)
                .setText(R.id.tv_disease, disease)
                .setGone(R.id.tv_disease, !TextUtils.isEmpty(disease));
        ImageView thumb = helper.getView(R.id.iv_thumb);
        // An empty avatar path falls back to the sex-based placeholder; otherwise the path goes
        // through AttachmentAdapter.imageUri, with that placeholder passed to the loader.
        if (TextUtils.isEmpty(item.getHEADPORTRAIT())) {
            thumb.setImageResource(AvatarPlaceholderUtils.getDefaultAvatar(item.getSEX()).loadingResId);
        } else {
            cn.droidlover.xdroidmvp.imageloader.ILFactory.getLoader().loadNet(thumb, AttachmentAdapter.imageUri(item.getHEADPORTRAIT()), AvatarPlaceholderUtils.getDefaultAvatar(item.getSEX()));
        }
    }
}
