/*
 * Exposes the 5A attachment grid under the COPD package, adding no behavior of its own.
 */
package com.obtenex.doctor.ui.adapter.copd;

import com.obtenex.doctor.net.bean.common.FileBean;

import java.util.List;

public class AttachmentAdapter extends com.obtenex.doctor.ui.adapter.fiveA.AttachmentAdapter {

    public AttachmentAdapter(List<FileBean> data) {
        super(data);
    }
}
