/*
 * Lists second-level departments by showing each DeptInfo's department name in a single text view.
 */
package com.obtenex.doctor.ui.adapter.contact.hospital;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.hospital.DeptData;

import java.util.List;

/**
 * 二级科室
 */
public class SubDeptAdapter extends BaseQuickAdapter<DeptData.DeptInfo, BaseViewHolder> {

    public SubDeptAdapter(Context context, List<DeptData.DeptInfo> data) {
        super(R.layout.item_sub_dept, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeptData.DeptInfo item) {
        helper.setText(R.id.tv_name, item.getDEPT());
    }
}
