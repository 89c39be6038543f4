/*
 * Attachment grid for editing treatment records; it only fixes the parent adapter's second
 * constructor argument to true.
 */
package com.obtenex.doctor.ui.adapter.treatment;

import com.obtenex.doctor.net.bean.common.FileBean;

import java.util.List;

/**
 * 治疗记录编辑中的图片：可添加
 */
public class AttachmentListAdapter extends com.obtenex.doctor.ui.adapter.attachment.AttachmentListAdapter {

    public AttachmentListAdapter(List<FileBean> files) {
        super(files, true);
    }
}
