/*
 * Wraps the LIST of ConsultAttachmentSub groups in a single object and has no logic beyond its
 * getter and setter.
 */
package com.obtenex.doctor.net.bean.consult;

import java.util.List;

public class ConsultAttachment {
    private List<ConsultAttachmentSub> LIST;

    public List<ConsultAttachmentSub> getLIST() {
        return LIST;
    }

    public void setLIST(List<ConsultAttachmentSub> LIST) {
        this.LIST = LIST;
    }
}
