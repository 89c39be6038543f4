/*
 * Binds consult-opinion attachment images in a grid, showing each image with its description; the
 * delete mark is visible only when the adapter was created editable.
 */
package com.obtenex.doctor.ui.adapter.consult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.common.FileBean;

import java.util.List;

/**
 * 会诊意见的附件图片（网格）；可编辑时显示删除标记
 */
public class AttachmentAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {
    private final boolean editable;

    public AttachmentAdapter(List<FileBean> data, boolean editable) {
        super(R.layout.item_consult_image, data);
        this.editable = editable;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean item) {
        // ConsultImages.show leaves the view untouched when the path is empty or the image loader
        // is not initialised.
        ConsultImages.show(helper.getView(R.id.iv_img), item.getFILEPATH());
        helper.setText(R.id.tv_desc, item.getFILEDESC())
                .setVisible(R.id.iv_delete, editable);
    }
}
