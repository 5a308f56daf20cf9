/*
 * Mutable holder for four text values with a no-argument constructor; every getter returns its
 * field exactly as stored, and no setter checks its input.
 */
package com.garrira.postools.entity;

public class CheckOrderBean {

    /**
     * All four fields stay null until a setter assigns them, so reads before that return null.
     */
    private String ORDERID;
    private String EXTENDINFO;
    private String PAYCODE;
    private String BIZORDERNO;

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
}
