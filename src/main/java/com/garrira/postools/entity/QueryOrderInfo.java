/*
 * Holds one queried order as mutable text fields plus a list of PRODUCTSBean items; getters return
 * stored values unchanged and may return null.
 */
package com.garrira.postools.entity;

import java.util.List;

public class QueryOrderInfo {

    private String CUSTOMERID;
    private String BRANDNAME;
    /**
     * ORDERSID and ORDERSNO are separate fields with their own accessor pairs, so setting one
     * leaves the other unchanged.
     */
    private String ORDERSID;
    private String PHOTOURL;
    private String SETTLEMENTSTATUS;
    private String ORDERSNO;

    /**
     * Starts null rather than empty. getPRODUCTS returns the stored reference itself, so edits
     * through it change this object, and callers iterating it must handle null.
     */
    private List<PRODUCTSBean> PRODUCTS;

    public String getCUSTOMERID() {
        return CUSTOMERID;
    }

    public void setCUSTOMERID(String CUSTOMERID) {
        this.CUSTOMERID = CUSTOMERID;
    }

    public String getBRANDNAME() {
        return BRANDNAME;
    }

    public void setBRANDNAME(String BRANDNAME) {
        this.BRANDNAME = BRANDNAME;
    }

    public String getORDERSID() {
        return ORDERSID;
    }

    public void setORDERSID(String ORDERSID) {
        this.ORDERSID = ORDERSID;
    }

    public String getPHOTOURL() {
        return PHOTOURL;
    }

    public void setPHOTOURL(String PHOTOURL) {
        this.PHOTOURL = PHOTOURL;
    }

    public String getSETTLEMENTSTATUS() {
        return SETTLEMENTSTATUS;
    }

    public void setSETTLEMENTSTATUS(String SETTLEMENTSTATUS) {
        this.SETTLEMENTSTATUS = SETTLEMENTSTATUS;
    }

    public List<PRODUCTSBean> getPRODUCTS() {
        return PRODUCTS;
    }

    public void setPRODUCTS(List<PRODUCTSBean> PRODUCTS) {
        this.PRODUCTS = PRODUCTS;
    }

    public String getORDERSNO() {
        return ORDERSNO;
    }

    public void setORDERSNO(String ORDERSNO) {
        this.ORDERSNO = ORDERSNO;
    }
}
