/*
 * Mutable holder for five text values with a no-argument constructor, holding the same four fields
 * as CheckOrderBean plus PAYINFO; getters return stored values unchanged.
 */
package com.garrira.postools.entity;

public class SIXCODEBean {

    private String ORDERID;
    private String EXTENDINFO;
    private String PAYCODE;
    private String BIZORDERNO;
    /**
     * PAYINFO is the only field CheckOrderBean lacks, so copying between the two classes through
     * their shared accessors leaves this field untouched.
     */
    private String PAYINFO;

    public String getORDERID() {
        return ORDERID;
    }

    public void setORDERID(String ORDERID) {
        this.ORDERID = ORDERID;
    }

    public String getEXTENDINFO() {
        return EXTENDINFO;
    }

    public void setEXTENDINFO(String EXTENDINFO) {
        this.EXTENDINFO = EXTENDINFO;
    }

    public String getPAYCODE() {
        return PAYCODE;
    }

    public void setPAYCODE(String PAYCODE) {
        this.PAYCODE = PAYCODE;
    }

    public String getBIZORDERNO() {
        return BIZORDERNO;
    }

    public void setBIZORDERNO(String BIZORDERNO) {
        this.BIZORDERNO = BIZORDERNO;
    }

    public String getPAYINFO() {
        return PAYINFO;
    }

    public void setPAYINFO(String PAYINFO) {
        this.PAYINFO = PAYINFO;
    }
}
