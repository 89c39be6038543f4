/*
 * Lists a patient's check reports of one kind, with each row showing the check time, the number of
 * images and the first image as a thumbnail.
 */
package com.obtenex.doctor.ui.adapter.consult;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.consult.CheckItem;

import java.util.List;

/**
 * 患者的一类检查报告（3 血液、4 肺功能、8 CT）：检查时间与图片数
 */
public class CheckItemAdapter extends BaseQuickAdapter<CheckItem, BaseViewHolder> {
    private final Context context;

    public CheckItemAdapter(Context context, List<CheckItem> data, int consultId, long userId, int type, boolean editable) {
        super(R.layout.item_consult_check, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckItem item) {
        // A null file list counts as zero images.
        int count = item.getFILELIST() == null ? 0 : item.getFILELIST().size();
        helper.setText(R.id.tv_check_time, ConsultText.time(item.getCHECKTIME()))
                .setText(R.id.tv_check_count, context.getString(R.string.consult_image_count, count));
        if (count > 0) {
            ConsultImages.show(helper.getView(R.id.iv_img), item.getFILELIST().get(0).getFILEPATH());
        } else {
            // Clearing the image stops a recycled row from showing a thumbnail left over from an
            // earlier report.
            helper.<ImageView>getView(R.id.iv_img).setImageDrawable(null);
        }
    }
}
