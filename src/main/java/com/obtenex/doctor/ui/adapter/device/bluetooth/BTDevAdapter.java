/*
 * Lists scanned Bluetooth devices with a single-choice checkbox. The checked row is tracked by
 * layout position, not by device, so the tick stays on a position when the list changes; name and
 * address are read through item.a.
 */
package com.obtenex.doctor.ui.adapter.device.bluetooth;

import android.content.Context;

import com.bde.parentcyTransport.device.BleDevice;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;

import java.util.List;

/**
 * 搜索到的蓝牙设备：名称与地址，点中的一行打勾
 */
public class BTDevAdapter extends BaseQuickAdapter<BleDevice, BaseViewHolder> {
    /**
     * -1 means no row is checked, since no layout position equals it.
     */
    private int selectedPosition = -1;

    public BTDevAdapter(Context context, List<BleDevice> data) {
        super(R.layout.item_measure_bt_dev, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full redraw makes the previously checked row lose its tick.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BleDevice item) {
        helper.setText(R.id.tv_dev_name, item.a.getName())
                .setText(R.id.tv_dev_address, item.a.getAddress())
                .setChecked(R.id.cb_select, helper.getLayoutPosition() == selectedPosition);
    }
}
