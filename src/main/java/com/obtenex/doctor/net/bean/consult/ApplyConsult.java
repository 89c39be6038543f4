/*
 * A plain holder for six values: a long BORDERID, three order strings, a float MONEY and an int
 * CONID, with only getters and setters and no Parcelable support. Because MONEY is a float, it
 * cannot hold every decimal amount exactly; 0.1, for example, is stored as a nearby binary value.
 */
package com.obtenex.doctor.net.bean.consult;

public class ApplyConsult {
    private long BORDERID;
    private String BORDERNO;
    private String BORDERNAME;
    private String BORDERDESC;
    private float MONEY;
    private int CONID;

    public long getBORDERID() {
        return BORDERID;
    }

    public void setBORDERID(long BORDERID) {
        this.BORDERID = BORDERID;
    }

    public String getBORDERNO() {
        return BORDERNO;
    }

    public void setBORDERNO(String BORDERNO) {
        this.BORDERNO = BORDERNO;
    }

    public String getBORDERNAME() {
        return BORDERNAME;
    }

    public void setBORDERNAME(String BORDERNAME) {
        this.BORDERNAME = BORDERNAME;
    }

    public String getBORDERDESC() {
        return BORDERDESC;
    }

    public void setBORDERDESC(String BORDERDESC) {
        this.BORDERDESC = BORDERDESC;
    }

    public float getMONEY() {
        return MONEY;
    }

    public void setMONEY(float MONEY) {
        this.MONEY = MONEY;
    }

    public int getCONID() {
        return CONID;
    }

    public void setCONID(int CONID) {
        this.CONID = CONID;
    }
}
