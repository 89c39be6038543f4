/*
 * Holds the SESSIONID value, an int with the same name and type as PaperHistoryItem's field.
 */
package com.obtenex.doctor.net.bean.followup;

public class PaperSendResult {

    private int SESSIONID;

    public int getSESSIONID() {
        return SESSIONID;
    }

    public void setSESSIONID(int SESSIONID) {
        this.SESSIONID = SESSIONID;
    }
}
