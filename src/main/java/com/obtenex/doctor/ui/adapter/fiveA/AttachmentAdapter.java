/*
 * Binds an image grid in which an item with a null FILEPATH stands for the add-picture cell, while
 * every other item shows its picture with a delete button.
 */
package com.obtenex.doctor.ui.adapter.fiveA;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.common.FileBean;

import java.util.List;

/**
 * 资料上传的图片格子：每张图右上角可删除（子项点击）；路径为空的一项是“添加图片”按钮
 */
public class AttachmentAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {

    public AttachmentAdapter(List<FileBean> data) {
        super(R.layout.item_case_attachment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean item) {
        ImageView image = helper.getView(R.id.iv_image);
        boolean isAdd = item.getFILEPATH() == null;
        // Delete shows only on real pictures, and its taps reach the caller's child-click
        // listener.
        helper.setGone(R.id.iv_delete, !isAdd).addOnClickListener(R.id.iv_delete);
        if (isAdd) {
            image.setImageResource(android.R.drawable.ic_input_add);
        } else {
            cn.droidlover.xdroidmvp.imageloader.ILFactory.getLoader().loadNet(image, imageUri(item.getFILEPATH()), null);
        }
    }

    /** 本地文件加 file:// 前缀，网络地址原样 */
    public static String imageUri(String path) {
        return path.startsWith("http") || path.startsWith("file://") ? path : "file://" + path;
    }
}
