/*
 * Lists a patient's diagnosis history with one row per diagnosis, showing the doctor's name, the
 * date, the hospital and department, and the diagnosed diseases. The diseases are joined by
 * diseaseText, which the patient search adapter also uses.
 */
package com.obtenex.doctor.ui.adapter.contact.patient;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.common.MedicineBean;
import com.obtenex.doctor.net.bean.user.DiagnoseHistory;

import java.util.List;

/**
 * 患者的诊断历史：每次诊断的医生、医院科室、时间与诊断的疾病
 */
public class ContactAdapter extends BaseQuickAdapter<DiagnoseHistory.DiagnoseItem, BaseViewHolder> {

    public ContactAdapter(List<DiagnoseHistory.DiagnoseItem> data) {
        super(R.layout.item_patients_diagnose_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiagnoseHistory.DiagnoseItem item) {
        // When the department is empty only the hospital is shown; otherwise the hospital and
        // department are separated by one space.
        helper.setText(R.id.tv_name, item.getUSERNAME())
                .setText(R.id.tv_time, cn.droidlover.xdroidmvp.kit.Kits.Date.getYmd(item.getDIATIME()))
                .setText(R.id.tv_hospital, TextUtils.isEmpty(item.getDEPT()) ? item.getHOSPITAL() : item.getHOSPITAL() + " " + item.getDEPT())
                .setText(R.id.tv_disease, diseaseText(item.getMEDICINELIST()));
    }

    /** 疾病名以顿号连接 */
    public static String diseaseText(List<MedicineBean> diseases) {
        // Diseases A, B and C give A、B、C, and a null or empty list gives an empty string.
        StringBuilder text = new StringBuilder();
        if (diseases != null) {
            for (MedicineBean bean : diseases) {
                if (text.length() > 0) {
                    text.append("、");
                }
                text.append(bean.getMPNAME());
            }
        }
        return text.toString();
    }
}
