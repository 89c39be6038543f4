/*
 * Lists first-level department names and highlights the selected one with a white background,
 * while the other rows use the department background colour.
 */
package com.obtenex.doctor.ui.adapter.contact.hospital;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;

import java.util.List;

/**
 * 一级科室名称；选中的一项高亮
 */
public class DeptAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final Context context;
    /**
     * This starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selected;

    public DeptAdapter(Context context, List<String> data) {
        super(R.layout.item_dept, data);
        this.context = context;
    }

    @Override
    public void refreshNotifyItemChanged(int position) {
        // Rebinding every row, not only the newly selected one, is what clears the highlight from
        // the previously selected row.
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        boolean checked = helper.getLayoutPosition() == selected;
        helper.setText(R.id.tv_name, item)
                .setBackgroundColor(R.id.tv_name, checked ? context.getColor(R.color.white) : context.getColor(R.color.consult_dept_bg));
    }
}
