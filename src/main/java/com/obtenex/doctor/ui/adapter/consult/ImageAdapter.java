/*
 * Binds consult-opinion images in a grid, where an item whose FILETYPE equals TYPE_ADD is drawn as
 * the add-image cell instead of a photo.
 */
package com.obtenex.doctor.ui.adapter.consult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.common.FileBean;

import java.util.List;

/**
 * 会诊意见的图片（网格）；FILETYPE 为 -55 的一项是“添加图片”格
 */
public class ImageAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {
    public static final int TYPE_ADD = -55;
    private final boolean editable;

    public ImageAdapter(List<FileBean> data, boolean editable) {
        super(R.layout.item_consult_image, data);
        this.editable = editable;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean item) {
        // The add cell gets the add drawable, no description and never a delete mark; real images
        // show the delete mark only when the adapter is editable.
        boolean add = item.getFILETYPE() == TYPE_ADD;
        if (add) {
            helper.setImageResource(R.id.iv_img, R.drawable.consult_add_image);
        } else {
            ConsultImages.show(helper.getView(R.id.iv_img), item.getFILEPATH());
        }
        helper.setText(R.id.tv_desc, add ? "" : item.getFILEDESC())
                .setVisible(R.id.iv_delete, editable && !add);
    }
}
