/*
 * Lists the doctor's devices; an unbind mode shows a checkbox per row and collects tapped items in
 * a selection list. The selection is cleared whenever the mode changes or new data arrives, so it
 * only holds items from the current list.
 */
package com.obtenex.doctor.ui.adapter.equipment;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.equipment.DeviceInfoItem;
import com.obtenex.doctor.net.bean.measure.BoundDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的设备：设备、编号与绑定的患者；解绑模式下每行可勾选
 */
public class DeviceAdapter extends BaseQuickAdapter<DeviceInfoItem, BaseViewHolder> {
    private boolean unbindMode;
    /**
     * This is the live list returned by getSelected, so callers see the adapter's own selection,
     * not a copy.
     */
    private final List<DeviceInfoItem> selected = new ArrayList<>();

    public DeviceAdapter(Context context, List<DeviceInfoItem> data) {
        super(R.layout.item_measure_device, data);
    }

    public boolean isUnbindMode() {
        return unbindMode;
    }

    public void setUnbindMode(boolean unbindMode) {
        this.unbindMode = unbindMode;
        selected.clear();
        notifyDataSetChanged();
    }

    public void toggleSelected(int position) {
        // getItem yields null for a position outside the data, and that tap is ignored.
        DeviceInfoItem item = getItem(position);
        if (item == null) {
            return;
        }
        // remove returns false when the item was not selected, so the tap adds it instead; a
        // second tap removes it again.
        if (!selected.remove(item)) {
            selected.add(item);
        }
        notifyItemChanged(position);
    }

    public List<DeviceInfoItem> getSelected() {
        return selected;
    }

    @Override
    public void setNewData(List<DeviceInfoItem> data) {
        selected.clear();
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceInfoItem item) {
        // The patient line appears only for BoundDevice items, and other items get empty text; the
        // checkbox is visible only in unbind mode.
        helper.setText(R.id.tv_dev_name, item.getDeviceName())
                .setText(R.id.tv_dev_no, mContext.getString(R.string.measure_dev_no, item.getDeviceNo()))
                .setText(R.id.tv_dev_desc, item instanceof BoundDevice
                        ? mContext.getString(R.string.measure_dev_patient, ((BoundDevice) item).getUSERNAME()) : "")
                .setGone(R.id.cb_select, unbindMode)
                .setChecked(R.id.cb_select, selected.contains(item));
    }
}
