/*
 * Holds the full set of values for one consultation as plain mutable fields: patient, doctor,
 * order and payment, applicant, complaint, report, a medicine list and a file list. Each accessor
 * only reads or writes its own field, with no checks, conversion or copying, so the class keeps no
 * invariants and its methods can be called in any order. Fields never set keep Java's defaults: 0
 * for numbers and null for the strings and both lists.
 */
package com.obtenex.doctor.net.bean.consult;

import com.obtenex.doctor.net.bean.common.MedicineBean;

import java.util.List;

public class ConsultDetail {

    /**
     * PATIENTID, DOCTORID, ORDERUID, ORDERID and BAPPLYID are long, while DIAID, GROUPID and
     * REPORTID are int, so only the long fields can take values above 2,147,483,647.
     */
    private long PATIENTID;
    private String PNAME;
    /**
     * PSEX and BAPPLYSEX are raw int codes; nothing here maps them to meanings or limits their
     * range.
     */
    private int PSEX;
    /**
     * The birthday and time values are longs passed through untouched, with no unit or conversion
     * applied in this class.
     */
    private long PBIRTHDAY;
    private String PPHOTO;
    private int DIAID;
    private int STATUS;
    private long DOCTORID;
    private String DOCTORNAME;
    private long ORDERUID;
    private String ORDERUNAME;
    private int PAYWAY;
    private long ORDERID;
    private String ORDERNO;
    private String ORDERNAME;
    private String ORDERDESC;
    /**
     * MONEY is a float, so a decimal amount may not be held exactly; 0.1f, for example, is stored
     * as the nearest binary value, about 0.100000001, and sums of such values can drift.
     */
    private float MONEY;
    private long CREATETIME;
    private long BAPPLYID;
    private int BAPPLYTYPE;
    private int BAPPLYSEX;
    private String BAPPLYNAME;
    private String BAPPLYPHOTO;
    /**
     * JOBTITLE and JOBTEACH are int here, while ConsultRecord and PatientConsultRecord hold
     * JOBTITLE as a String, so a value needs converting when moved between these types.
     */
    private int JOBTITLE;
    private int JOBTEACH;
    private String COMPLAINT;
    private int GROUPID;
    private long SUCCESSTIME;
    private int REPORTID;
    private String REPORT;
    /**
     * The medicine list holds MedicineBean from the common package, not the nested
     * MEDICINELISTBean declared below; the file list uses ProfileBean, the same element type as in
     * ConsultSuggestion.
     */
    private List<MedicineBean> MEDICINELIST;
    private List<ProfileBean> FILELIST;
    private String CODE;

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public long getPATIENTID() {
        return PATIENTID;
    }

    public void setPATIENTID(long PATIENTID) {
        this.PATIENTID = PATIENTID;
    }

    public String getPNAME() {
        return PNAME;
    }

    public void setPNAME(String PNAME) {
        this.PNAME = PNAME;
    }

    public int getPSEX() {
        return PSEX;
    }

    public void setPSEX(int PSEX) {
        this.PSEX = PSEX;
    }

    public long getPBIRTHDAY() {
        return PBIRTHDAY;
    }

    public void setPBIRTHDAY(long PBIRTHDAY) {
        this.PBIRTHDAY = PBIRTHDAY;
    }

    public String getPPHOTO() {
        return PPHOTO;
    }

    public void setPPHOTO(String PPHOTO) {
        this.PPHOTO = PPHOTO;
    }

    public int getDIAID() {
        return DIAID;
    }

    public void setDIAID(int DIAID) {
        this.DIAID = DIAID;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public long getDOCTORID() {
        return DOCTORID;
    }

    public void setDOCTORID(long DOCTORID) {
        this.DOCTORID = DOCTORID;
    }

    public String getDOCTORNAME() {
        return DOCTORNAME;
    }

    public void setDOCTORNAME(String DOCTORNAME) {
        this.DOCTORNAME = DOCTORNAME;
    }

    public long getORDERUID() {
        return ORDERUID;
    }

    public void setORDERUID(long ORDERUID) {
        this.ORDERUID = ORDERUID;
    }

    public String getORDERUNAME() {
        return ORDERUNAME;
    }

    public void setORDERUNAME(String ORDERUNAME) {
        this.ORDERUNAME = ORDERUNAME;
    }

    public int getPAYWAY() {
        return PAYWAY;
    }

    public void setPAYWAY(int PAYWAY) {
        this.PAYWAY = PAYWAY;
    }

    public long getORDERID() {
        return ORDERID;
    }

    public void setORDERID(long ORDERID) {
        this.ORDERID = ORDERID;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public String getORDERNAME() {
        return ORDERNAME;
    }

    public void setORDERNAME(String ORDERNAME) {
        this.ORDERNAME = ORDERNAME;
    }

    public String getORDERDESC() {
        return ORDERDESC;
    }

    public void setORDERDESC(String ORDERDESC) {
        this.ORDERDESC = ORDERDESC;
    }

    public float getMONEY() {
        return MONEY;
    }

    public void setMONEY(float MONEY) {
        this.MONEY = MONEY;
    }

    public long getCREATETIME() {
        return CREATETIME;
    }

    public void setCREATETIME(long CREATETIME) {
        this.CREATETIME = CREATETIME;
    }

    public long getBAPPLYID() {
        return BAPPLYID;
    }

    public void setBAPPLYID(long BAPPLYID) {
        this.BAPPLYID = BAPPLYID;
    }

    public int getBAPPLYTYPE() {
        return BAPPLYTYPE;
    }

    public void setBAPPLYTYPE(int BAPPLYTYPE) {
        this.BAPPLYTYPE = BAPPLYTYPE;
    }

    public int getBAPPLYSEX() {
        return BAPPLYSEX;
    }

    public void setBAPPLYSEX(int BAPPLYSEX) {
        this.BAPPLYSEX = BAPPLYSEX;
    }

    public String getBAPPLYNAME() {
        return BAPPLYNAME;
    }

    public void setBAPPLYNAME(String BAPPLYNAME) {
        this.BAPPLYNAME = BAPPLYNAME;
    }

    public String getBAPPLYPHOTO() {
        return BAPPLYPHOTO;
    }

    public void setBAPPLYPHOTO(String BAPPLYPHOTO) {
        this.BAPPLYPHOTO = BAPPLYPHOTO;
    }

    public int getJOBTITLE() {
        return JOBTITLE;
    }

    public void setJOBTITLE(int JOBTITLE) {
        this.JOBTITLE = JOBTITLE;
    }

    public int getJOBTEACH() {
        return JOBTEACH;
    }

    public void setJOBTEACH(int JOBTEACH) {
        this.JOBTEACH = JOBTEACH;
    }

    public String getCOMPLAINT() {
        return COMPLAINT;
    }

    public void setCOMPLAINT(String COMPLAINT) {
        this.COMPLAINT = COMPLAINT;
    }

    public int getGROUPID() {
        return GROUPID;
    }

    public void setGROUPID(int GROUPID) {
        this.GROUPID = GROUPID;
    }

    public long getSUCCESSTIME() {
        return SUCCESSTIME;
    }

    public void setSUCCESSTIME(long SUCCESSTIME) {
        this.SUCCESSTIME = SUCCESSTIME;
    }

    public int getREPORTID() {
        return REPORTID;
    }

    public void setREPORTID(int REPORTID) {
        this.REPORTID = REPORTID;
    }

    public String getREPORT() {
        return REPORT;
    }

    public void setREPORT(String REPORT) {
        this.REPORT = REPORT;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this object; it is null until setMEDICINELIST is called.
     */
    public List<MedicineBean> getMEDICINELIST() {
        return MEDICINELIST;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later changes the caller makes to that
     * list show up here too.
     */
    public void setMEDICINELIST(List<MedicineBean> MEDICINELIST) {
        this.MEDICINELIST = MEDICINELIST;
    }

    public List<ProfileBean> getFILELIST() {
        return FILELIST;
    }

    public void setFILELIST(List<ProfileBean> FILELIST) {
        this.FILELIST = FILELIST;
    }

    /**
     * Pairs an int MPID with a String MPDESC; being a static nested class, it can be created
     * without a ConsultDetail and holds no link to one.
     */
    public static class MEDICINELISTBean {

        private int MPID;
        private String MPDESC;

        public int getMPID() {
            return MPID;
        }

        public void setMPID(int MPID) {
            this.MPID = MPID;
        }

        public String getMPDESC() {
            return MPDESC;
        }

        public void setMPDESC(String MPDESC) {
            this.MPDESC = MPDESC;
        }
    }

}
