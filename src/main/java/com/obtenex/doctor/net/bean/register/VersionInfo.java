/*
 * Carries a force flag, a version string, an install package URL and a description through plain
 * getters and setters, with no parsing or checks.
 */
package com.obtenex.doctor.net.bean.register;

public class VersionInfo {
    /**
     * Only 0 and 1 are described; any other int is stored as is.
     */
    private int FORCE;//0:不强制升级  1：强制升级
    /**
     * Kept as text, so comparing versions needs parsing by the caller, because plain string order
     * puts 1.10 before 1.9.
     */
    private String VERSION;//外部版本号
    private String URL;//安装包地址
    private String DESC;//特性描述

    public int getFORCE() {
        return FORCE;
    }

    public void setFORCE(int FORCE) {
        this.FORCE = FORCE;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getDESC() {
        return DESC;
    }

    public void setDESC(String DESC) {
        this.DESC = DESC;
    }

}
