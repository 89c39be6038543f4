/*
 * Lists doctor or expert search results with avatar, name, job title, hospital and department, and
 * shows an expert badge when the screen searches experts or the doctor's type is 2.
 */
package com.obtenex.doctor.ui.adapter.contact.search;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.user.DoctorSearchResult;
import com.obtenex.doctor.ui.activity.contact.search.DoctorSearchActivity;
import com.obtenex.doctor.ui.adapter.fiveA.AttachmentAdapter;
import com.obtenex.doctor.util.AvatarPlaceholderUtils;

import java.util.List;

/**
 * 医生或专家的搜索结果：姓名、职称、医院科室
 */
public class DoctorSearchAdapter extends BaseQuickAdapter<DoctorSearchResult.DoctorSearchItem, BaseViewHolder> {
    private final int type;

    public DoctorSearchAdapter(int type, List<DoctorSearchResult.DoctorSearchItem> data) {
        super(R.layout.item_patients_doctor, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorSearchResult.DoctorSearchItem item) {
        // Job titles index the array from 0, unlike the 1-based lookups in the other adapters:
        // JOBTITLE 1 gives titles[1], and a negative or too-large code gives an empty string.
        String[] titles = mContext.getResources().getStringArray(R.array.patients_job_titles);
        String title = item.getJOBTITLE() >= 0 && item.getJOBTITLE() < titles.length ? titles[item.getJOBTITLE()] : "";
        // A null hospital becomes empty, so a department on its own renders with a leading space.
        String hospital = item.getHOSPITAL() == null ? "" : item.getHOSPITAL();
        if (!TextUtils.isEmpty(item.getDEPT())) {
            hospital += " " + item.getDEPT();
        }
        // The expert badge is visible when either condition holds and gone otherwise.
        helper.setText(R.id.tv_name, item.getUSERNAME())
                .setText(R.id.tv_title, title)
                .setText(R.id.tv_hospital, hospital)
                .setGone(R.id.tv_expert, type == DoctorSearchActivity.TYPE_EXPERT || item.getDOCTORTYPE() == 2);
        ImageView thumb = helper.getView(R.id.iv_thumb);
        // Without an avatar path the sex-based placeholder is set directly; otherwise the path
        // goes through AttachmentAdapter.imageUri and the same placeholder is passed to the
        // loader.
        if (TextUtils.isEmpty(item.getHEADPORTRAIT())) {
            thumb.setImageResource(AvatarPlaceholderUtils.getDefaultAvatar(item.getSEX()).loadingResId);
        } else {
            cn.droidlover.xdroidmvp.imageloader.ILFactory.getLoader().loadNet(thumb, AttachmentAdapter.imageUri(item.getHEADPORTRAIT()), AvatarPlaceholderUtils.getDefaultAvatar(item.getSEX()));
        }
    }
}
