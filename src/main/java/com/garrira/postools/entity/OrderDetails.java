/*
 * Holds one order's details as mutable text fields, plus one list of COUPONBean and one list of
 * PRODUCTSBean. Every getter returns its field as stored, with no fallback. Amounts, states and
 * times are therefore strings that callers must parse themselves, and they may be null. The list
 * getters return the stored list reference itself, so a caller that edits the list changes this
 * object's contents.
 */
package com.garrira.postools.entity;

import java.util.List;

public class OrderDetails {

    private String MOBILEPHONE;
    private String DEALID;
    private String BUYTIME;
    private String CONSIGNEE;
    /**
     * BUYTIME and CREATETIME are separate text fields, and no date parsing or ordering check
     * between them happens here.
     */
    private String CREATETIME;
    private String ORDERSNO;
    private String SETTLEMENTSTATUS;
    private String USERID;
    private String ORDERSID;
    /**
     * ORDERSSTATE, ORDERSPAYSTATE and SETTLEMENTSTATUS are separate strings, and this class maps
     * none of their values to meanings.
     */
    private String ORDERSSTATE;
    /**
     * PAY_ORDERNO, AGENT_COLLECT_ORDERNO and THIRDORDERID are independent identifiers, so setting
     * one never fills another.
     */
    private String PAY_ORDERNO;
    /**
     * FINALAMOUNT, ORDERCOUPONAMOUNT and TOTALAMOUNT are stored independently; nothing here
     * derives one from the others or keeps them consistent.
     */
    private String FINALAMOUNT;
    private String ORDERCOUPONAMOUNT;
    private String TOTALAMOUNT;
    private String ORDERSPAYSTATE;
    private String PAYMODE;
    private String AGENT_COLLECT_ORDERNO;
    private String POSCODE;
    private String ISPAYSHOP;//是否支持门店支付

    private String PAYINFO;//支付信息

    private String COMMENTS;//备注

    private String UI_IDCARD;//身份证

    private String CUSTOMERID;//客户id

    private String THIRDORDERID;//第三方付款订单id

    /**
     * Both lists start null, not empty, so callers iterating them must check for null first. The
     * item getters in COUPONBean and PRODUCTSBean return "0" for missing amounts, but this class
     * adds no such fallback for its own fields.
     */
    private List<COUPONBean> COUPON;

    private List<PRODUCTSBean> PRODUCTS;

    public String getMOBILEPHONE() {
        return MOBILEPHONE;
    }

    public void setMOBILEPHONE(String MOBILEPHONE) {
        this.MOBILEPHONE = MOBILEPHONE;
    }

    public String getDEALID() {
        return DEALID;
    }

    public void setDEALID(String DEALID) {
        this.DEALID = DEALID;
    }

    public String getBUYTIME() {
        return BUYTIME;
    }

    public void setBUYTIME(String BUYTIME) {
        this.BUYTIME = BUYTIME;
    }

    public String getCONSIGNEE() {
        return CONSIGNEE;
    }

    public void setCONSIGNEE(String CONSIGNEE) {
        this.CONSIGNEE = CONSIGNEE;
    }

    public String getCREATETIME() {
        return CREATETIME;
    }

    public void setCREATETIME(String CREATETIME) {
        this.CREATETIME = CREATETIME;
    }

    public String getORDERSNO() {
        return ORDERSNO;
    }

    public void setORDERSNO(String ORDERSNO) {
        this.ORDERSNO = ORDERSNO;
    }

    public String getSETTLEMENTSTATUS() {
        return SETTLEMENTSTATUS;
    }

    public void setSETTLEMENTSTATUS(String SETTLEMENTSTATUS) {
        this.SETTLEMENTSTATUS = SETTLEMENTSTATUS;
    }

    /**
     * Returns the same list reference that setCOUPON stored, or null if the setter was never
     * called.
     */
    public List<COUPONBean> getCOUPON() {
        return COUPON;
    }

    public void setCOUPON(List<COUPONBean> COUPON) {
        this.COUPON = COUPON;
    }

    /**
     * Returns the same list reference that setPRODUCTS stored, or null if the setter was never
     * called.
     */
    public List<PRODUCTSBean> getPRODUCTS() {
        return PRODUCTS;
    }

    public void setPRODUCTS(List<PRODUCTSBean> PRODUCTS) {
        this.PRODUCTS = PRODUCTS;
    }

    public String getUSERID() {
        return USERID;
    }

    public void setUSERID(String USERID) {
        this.USERID = USERID;
    }

    public String getORDERSID() {
        return ORDERSID;
    }

    public void setORDERSID(String ORDERID) {
        this.ORDERSID = ORDERID;
    }

    public String getORDERSSTATE() {
        return ORDERSSTATE;
    }

    public void setORDERSSTATE(String ORDERSSTATE) {
        this.ORDERSSTATE = ORDERSSTATE;
    }

    public String getPAY_ORDERNO() {
        return PAY_ORDERNO;
    }

    public void setPAY_ORDERNO(String PAY_ORDERNO) {
        this.PAY_ORDERNO = PAY_ORDERNO;
    }

    /**
     * Returns the final amount text as stored. Unlike PRODUCTSBean.getSALESPRICE there is no "0"
     * fallback, so null or "" reaches the caller unchanged.
     */
    public String getFINALAMOUNT() {
        return FINALAMOUNT;
    }

    public void setFINALAMOUNT(String FINALAMOUNT) {
        this.FINALAMOUNT = FINALAMOUNT;
    }

    public String getORDERCOUPONAMOUNT() {
        return ORDERCOUPONAMOUNT;
    }

    public void setORDERCOUPONAMOUNT(String ORDERCOUPONAMOUNT) {
        this.ORDERCOUPONAMOUNT = ORDERCOUPONAMOUNT;
    }

    public String getTOTALAMOUNT() {
        return TOTALAMOUNT;
    }

    public void setTOTALAMOUNT(String TOTALAMOUNT) {
        this.TOTALAMOUNT = TOTALAMOUNT;
    }

    public String getORDERSPAYSTATE() {
        return ORDERSPAYSTATE;
    }

    public void setORDERSPAYSTATE(String ORDERSPAYSTATE) {
        this.ORDERSPAYSTATE = ORDERSPAYSTATE;
    }

    public String getPAYMODE() {
        return PAYMODE;
    }

    public void setPAYMODE(String PAYMODE) {
        this.PAYMODE = PAYMODE;
    }

    public String getAGENT_COLLECT_ORDERNO() {
        return AGENT_COLLECT_ORDERNO;
    }

    public void setAGENT_COLLECT_ORDERNO(String AGENT_COLLECT_ORDERNO) {
        this.AGENT_COLLECT_ORDERNO = AGENT_COLLECT_ORDERNO;
    }

    public String getPOSCODE() {
        return POSCODE;
    }

    public void setPOSCODE(String POSTCODE) {
        this.POSCODE = POSTCODE;
    }

    /**
     * Returns the flag as text with no conversion to boolean, so callers compare against whatever
     * string was stored, including null.
     */
    public String getISPAYSHOP() {
        return ISPAYSHOP;
    }

    public void setISPAYSHOP(String ISPAYSHOP) {
        this.ISPAYSHOP = ISPAYSHOP;
    }

    public String getPAYINFO() {
        return PAYINFO;
    }

    public void setPAYINFO(String PAYINFO) {
        this.PAYINFO = PAYINFO;
    }

    public String getCOMMENTS() {
        return COMMENTS;
    }

    public void setCOMMENTS(String COMMENTS) {
        this.COMMENTS = COMMENTS;
    }

    public String getUI_IDCARD() {
        return UI_IDCARD;
    }

    public void setUI_IDCARD(String UI_IDCARD) {
        this.UI_IDCARD = UI_IDCARD;
    }

    public String getCUSTOMERID() {
        return CUSTOMERID;
    }

    public void setCUSTOMERID(String CUSTOMERID) {
        this.CUSTOMERID = CUSTOMERID;
    }

    public String getTHIRDORDERID() {
        return THIRDORDERID;
    }

    public void setTHIRDORDERID(String THIRDORDERID) {
        this.THIRDORDERID = THIRDORDERID;
    }
}
