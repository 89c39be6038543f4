/*
 * Shows the device kinds that can be added, reusing the device row layout with its checkbox
 * hidden.
 */
package com.obtenex.doctor.ui.adapter.measure;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.equipment.DeviceInfoItem;

import java.util.List;

/**
 * 可添加的设备种类：名称、厂家与说明
 */
public class MachineAddAdapter extends BaseQuickAdapter<DeviceInfoItem, BaseViewHolder> {

    public MachineAddAdapter(Context context, List<DeviceInfoItem> data) {
        super(R.layout.item_measure_device, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceInfoItem item) {
        // In this layout the number slot carries the vendor name and the desc slot carries the
        // device's description.
        helper.setText(R.id.tv_dev_name, item.getDeviceName())
                .setText(R.id.tv_dev_no, item.getVendorName())
                .setText(R.id.tv_dev_desc, item.getDeviceDesc())
                .setGone(R.id.cb_select, false);
    }
}
