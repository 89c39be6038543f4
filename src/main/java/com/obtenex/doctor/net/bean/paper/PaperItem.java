/*
 * Leaf of the paper hierarchy, one entry inside DiseasePaperItem.PAPERS, with an id, a type code,
 * a title and a description read from keys named exactly like the fields.
 */
package com.obtenex.doctor.net.bean.paper;

public class PaperItem {
    private int PAPERID;
    /**
     * Plain int; this class does not restrict which values are stored.
     */
    private int PAPERTYPE;
    private String PAPERTITLE;
    private String PAPERDESC;

    public int getPAPERID() {
        return PAPERID;
    }

    public void setPAPERID(int PAPERID) {
        this.PAPERID = PAPERID;
    }

    public int getPAPERTYPE() {
        return PAPERTYPE;
    }

    public void setPAPERTYPE(int PAPERTYPE) {
        this.PAPERTYPE = PAPERTYPE;
    }

    public String getPAPERTITLE() {
        return PAPERTITLE;
    }

    public void setPAPERTITLE(String PAPERTITLE) {
        this.PAPERTITLE = PAPERTITLE;
    }

    public String getPAPERDESC() {
        return PAPERDESC;
    }

    public void setPAPERDESC(String PAPERDESC) {
        this.PAPERDESC = PAPERDESC;
    }
}
