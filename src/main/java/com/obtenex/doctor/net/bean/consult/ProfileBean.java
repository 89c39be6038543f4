/*
 * Holds one file entry with an int id, a path string and a description string, used as the element
 * type of the file lists in ConsultDetail and ConsultSuggestion.
 */
package com.obtenex.doctor.net.bean.consult;

public class ProfileBean {

    private int FILEID;
    private String FILEPATH;
    private String FILEDESC;

    public int getFILEID() {
        return FILEID;
    }

    public void setFILEID(int FILEID) {
        this.FILEID = FILEID;
    }

    public String getFILEPATH() {
        return FILEPATH;
    }

    public void setFILEPATH(String FILEPATH) {
        this.FILEPATH = FILEPATH;
    }

    public String getFILEDESC() {
        return FILEDESC;
    }

    public void setFILEDESC(String FILEDESC) {
        this.FILEDESC = FILEDESC;
    }
}
