/*
 * Pairs an int type, ATYPE, with the list of CheckItem entries under it, so that ConsultAttachment
 * holds CheckItems grouped by type.
 */
package com.obtenex.doctor.net.bean.consult;

import java.util.List;

public class ConsultAttachmentSub {
    private int ATYPE;
    private List<CheckItem> INFOLIST;

    public int getATYPE() {
        return ATYPE;
    }

    public void setATYPE(int ATYPE) {
        this.ATYPE = ATYPE;
    }

    public List<CheckItem> getINFOLIST() {
        return INFOLIST;
    }

    public void setINFOLIST(List<CheckItem> INFOLIST) {
        this.INFOLIST = INFOLIST;
    }
}
