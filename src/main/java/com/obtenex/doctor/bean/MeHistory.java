/*
 * Holds one medical history entry as three free-text strings (complaint, current illness history
 * and advice), with plain getters and setters and no checks. Any of the three stays null until it
 * is set.
 */
package com.obtenex.doctor.bean;

import com.obtenex.doctor.web.util.IWebBeanParam;

import java.io.Serializable;

public class MeHistory  implements IWebBeanParam,Serializable{

    private String complaint;
    private String historydesc;//现病史
    private String require;//建议

    public String getComplaint() {
        return complaint;
    }

    public void setComplaint(String complaint) {
        this.complaint = complaint;
    }

    public String getHistorydesc() {
        return historydesc;
    }

    public void setHistorydesc(String historydesc) {
        this.historydesc = historydesc;
    }

    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
    }
}
