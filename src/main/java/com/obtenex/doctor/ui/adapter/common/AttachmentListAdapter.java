/*
 * Shows a read-only list of attachment images, optionally with each description under its image,
 * and hands the whole list back so that a tapped position can index into it.
 */
package com.obtenex.doctor.ui.adapter.common;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.ui.adapter.fiveA.AttachmentAdapter;

import java.util.ArrayList;

/**
 * 附件图片列表（只读）。showDesc 为 true 时图片下显示附件说明
 */
public class AttachmentListAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {
    private final boolean showDesc;

    public AttachmentListAdapter(ArrayList<FileBean> data, boolean showDesc) {
        super(R.layout.item_attachment_list, data);
        this.showDesc = showDesc;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean item) {
        // The description is visible only when showDesc is set and the text is non-empty;
        // otherwise the view is gone.
        helper.setText(R.id.tv_desc, item.getFILEDESC())
                .setGone(R.id.tv_desc, showDesc && !TextUtils.isEmpty(item.getFILEDESC()));
        cn.droidlover.xdroidmvp.imageloader.ILFactory.getLoader().loadNet((ImageView) helper.getView(R.id.iv_image), AttachmentAdapter.imageUri(item.getFILEPATH()), null);
    }

    /** 列表中的附件，点击位置即其中的下标 */
    public ArrayList<FileBean> getSelectedItems() {
        // A new list is built on each call, so changes made by the caller do not touch the
        // adapter's data.
        return new ArrayList<>(getData());
    }
}
