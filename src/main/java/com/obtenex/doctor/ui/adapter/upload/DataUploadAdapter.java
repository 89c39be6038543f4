/*
 * Picture grid for uploading sleep apnea data; it adds nothing to the parent attachment adapter.
 */
package com.obtenex.doctor.ui.adapter.upload;

import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.ui.adapter.fiveA.AttachmentAdapter;

import java.util.List;

/**
 * OSAHS 资料上传的图片格子
 */
public class DataUploadAdapter extends AttachmentAdapter {

    public DataUploadAdapter(List<FileBean> data) {
        super(data);
    }
}
