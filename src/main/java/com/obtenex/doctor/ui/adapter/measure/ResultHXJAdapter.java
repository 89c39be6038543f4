/*
 * Binds one lung-function blow per row, showing measured over predicted values for PEF, FEV1 and
 * FVC, with a checkbox whose state is kept in the item's sel flag.
 */
package com.obtenex.doctor.ui.adapter.measure;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.equipment.huxijia.ResulItemtHXJ;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 肺功能每次吹气的结果（实测/预计），勾选要写入报告的测试
 */
public class ResultHXJAdapter extends BaseQuickAdapter<ResulItemtHXJ, BaseViewHolder> {
    private final SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

    public ResultHXJAdapter(List<ResulItemtHXJ> data) {
        super(R.layout.item_measure_hxj_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ResulItemtHXJ item) {
        // Each pair uses two decimals; for example, 4.5 and 5 give 4.50/5.00.
        helper.setText(R.id.tv_time, format.format(new Date(item.getCreateTime())))
                .setText(R.id.tv_pef, String.format(Locale.CHINA, "%.2f/%.2f", item.getPefVal(), item.getPefEst()))
                .setText(R.id.tv_fev1, String.format(Locale.CHINA, "%.2f/%.2f", item.getPev1Val(), item.getPev1Est()))
                .setText(R.id.tv_fvc, String.format(Locale.CHINA, "%.2f/%.2f", item.getPvcVal(), item.getPvcEst()));
        final CheckBox box = helper.getView(R.id.cb_select);
        // Drops the listener left over from the row this view last showed before the box is
        // restored from the item.
        box.setOnClickListener(null);
        box.setChecked(item.isSel());
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the box's new state back to the item, so the choice survives recycling
                // and can be read from the data later.
                item.setSel(box.isChecked());
            }
        });
    }
}
