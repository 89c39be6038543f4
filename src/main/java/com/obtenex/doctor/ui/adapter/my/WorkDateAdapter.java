/*
 * Shows a list of days, each with its date and weekday, a morning cell and an afternoon cell, and
 * forwards a tap on a cell to the listener as a row and column pair. The data is supplied after
 * construction through setData. A change to one cell is redrawn by rebinding its whole row.
 */
package com.obtenex.doctor.ui.adapter.my;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.referral.ArrangeSchedualInfoBean.DoctorDateInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 调班用的日程：每天一列（行号为日期下标），上午为第 0 格、下午为第 1 格
 */
public class WorkDateAdapter extends BaseQuickAdapter<DoctorDateInfo, BaseViewHolder> {
    /**
     * The line break puts the weekday under the month and day, and the weekday name follows the
     * default locale.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("MM-dd\nEEE");
    private OnCellClickListener listener;

    public WorkDateAdapter(Context context) {
        super(R.layout.item_my_work_date, null);
        mContext = context;
    }

    public void setData(List<DoctorDateInfo> list) {
        setNewData(list);
    }

    public void setOnCellClickListener(OnCellClickListener listener) {
        this.listener = listener;
    }

    /**
     * The column is not needed here because rebinding the row redraws both of its cells.
     */
    public void notifyCellChanged(int row, int column) {
        notifyItemChanged(row);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DoctorDateInfo item) {
        helper.setText(R.id.tv_date, format.format(new Date(item.getTime())))
                .setText(R.id.tv_am, MonthAdapter.halfText(mContext, item.getAm(), item.getAmType()))
                .setText(R.id.tv_pm, MonthAdapter.halfText(mContext, item.getPm(), item.getPmType()));
        // Column 0 is the morning cell and column 1 the afternoon cell.
        helper.setOnClickListener(R.id.tv_am, new CellClick(helper, 0));
        helper.setOnClickListener(R.id.tv_pm, new CellClick(helper, 1));
    }

    private class CellClick implements View.OnClickListener {
        private final BaseViewHolder holder;
        private final int column;

        CellClick(BaseViewHolder holder, int column) {
            this.holder = holder;
            this.column = column;
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time so it matches the current row. A negative value
            // means the holder is no longer bound to a row, so the tap is dropped.
            if (listener != null && holder.getLayoutPosition() >= 0) {
                listener.showPicker(holder.getLayoutPosition(), column);
            }
        }
    }

    public interface OnCellClickListener {
        void showPicker(int row, int column);
    }
}
