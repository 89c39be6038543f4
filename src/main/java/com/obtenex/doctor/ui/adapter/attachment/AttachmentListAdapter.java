/*
 * Backs an image-attachment grid in which, when the grid is addable, a trailing cell with a null
 * path acts as the add button. setFiles copies the given files and appends that cell. convert
 * draws the add icon or loads the image for each cell. isAddItem tells the host whether a tapped
 * position is the add cell, and getFiles returns the real attachments by dropping every null-path
 * item.
 */
package com.obtenex.doctor.ui.adapter.attachment;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.ui.adapter.fiveA.AttachmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片附件格子。可添加时最后一格是“添加”按钮（路径为空的一项）
 */
public class AttachmentListAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {
    /**
     * Fixed at construction; when true, every setFiles call appends the add cell after the files.
     */
    private final boolean addable;

    public AttachmentListAdapter(List<FileBean> files, boolean addable) {
        // The base list starts empty because setFiles fills it on the next line.
        super(R.layout.item_patients_attachment, new ArrayList<FileBean>());
        this.addable = addable;
        setFiles(files);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean item) {
        ImageView image = helper.getView(R.id.iv_image);
        // A null path marks the add cell, so any supplied file whose path is null is also drawn as
        // the add icon.
        if (item.getFILEPATH() == null) {
            image.setImageResource(android.R.drawable.ic_input_add);
        } else {
            cn.droidlover.xdroidmvp.imageloader.ILFactory.getLoader().loadNet(image, AttachmentAdapter.imageUri(item.getFILEPATH()), null);
        }
    }

    public boolean isAddItem(int position) {
        FileBean item = getItem(position);
        // A position with no item counts as not being the add cell.
        return item != null && item.getFILEPATH() == null;
    }

    /** 附件（不含“添加”格） */
    public ArrayList<FileBean> getFiles() {
        ArrayList<FileBean> files = new ArrayList<>();
        for (FileBean file : mData) {
            if (file.getFILEPATH() != null) {
                files.add(file);
            }
        }
        return files;
    }

    public void setFiles(List<FileBean> files) {
        // Copying keeps the caller's list unchanged when the add cell is appended; a null list
        // yields only the add cell, or an empty grid when not addable.
        List<FileBean> data = new ArrayList<>();
        if (files != null) {
            data.addAll(files);
        }
        if (addable) {
            data.add(new FileBean());
        }
        setNewData(data);
    }
}
