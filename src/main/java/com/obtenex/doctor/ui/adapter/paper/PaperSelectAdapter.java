/*
 * Lists questionnaires with a title, a description and a checkbox whose state lives in the shared
 * PaperSelectionHolder rather than in the rows.
 */
package com.obtenex.doctor.ui.adapter.paper;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.paper.PaperSelectionHolder;
import com.obtenex.doctor.net.bean.paper.PaperItem;

import java.util.List;

/**
 * 问卷库：标题、说明和勾选框，勾选记在 PaperSelectionHolder
 */
public class PaperSelectAdapter extends BaseQuickAdapter<PaperItem, BaseViewHolder> {

    public PaperSelectAdapter(Context context, List<PaperItem> data) {
        super(R.layout.item_paper_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PaperItem item) {
        final CheckBox checkBox = helper.getView(R.id.cb_select);
        helper.setText(R.id.tv_paper, item.getPAPERTITLE())
                .setText(R.id.tv_desc, item.getPAPERDESC());
        // The state is read from the holder on every bind, so a recycled row never keeps the
        // previous item's tick.
        checkBox.setChecked(PaperSelectionHolder.getInstance().isPicked(item));
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaperSelectionHolder.getInstance().toggle(item);
                // Re-reads the holder after toggling so the box shows what the holder recorded.
                checkBox.setChecked(PaperSelectionHolder.getInstance().isPicked(item));
            }
        });
    }
}
