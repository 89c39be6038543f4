/*
 * Shows the devices to pick for a measurement, with a formatted device number, a description and
 * no checkbox.
 */
package com.obtenex.doctor.ui.adapter.measure;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.equipment.DeviceInfoItem;

import java.util.List;

/**
 * 选择测量设备：设备名称、编号与绑定的患者
 */
public class MachineSelectAdapter extends BaseQuickAdapter<DeviceInfoItem, BaseViewHolder> {

    public MachineSelectAdapter(Context context, List<DeviceInfoItem> data) {
        super(R.layout.item_measure_device, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceInfoItem item) {
        // The number goes through the measure_dev_no format string, a null or empty description
        // shows as empty text, and setGone with false hides the checkbox.
        helper.setText(R.id.tv_dev_name, item.getDeviceName())
                .setText(R.id.tv_dev_no, mContext.getString(R.string.measure_dev_no, item.getDeviceNo()))
                .setText(R.id.tv_dev_desc, TextUtils.isEmpty(item.getDeviceDesc()) ? "" : item.getDeviceDesc())
                .setGone(R.id.cb_select, false);
    }
}
