/*
 * Pairs an int total with a list of RowsBean rows. Each row holds an order's identifiers, amounts,
 * state, text flags and its own PRODUCTSBean list. Nothing ties total to the row count, so a total
 * of 40 with 10 rows is accepted as is.
 */
package com.garrira.postools.entity;

import java.util.List;

public class QueryOrderInfo1 {

    /**
     * Defaults to 0 until set; as an int it is never null, unlike the text fields.
     */
    private int total;

    /**
     * Starts null, not empty, and getRows returns the stored reference, so changes made through it
     * change this object.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Being static, a row can be created without an outer QueryOrderInfo1 instance, and each row
     * is independent of the total.
     */
    public static class RowsBean {

        private String CUSTOMERID;
        private String ORDERSID;
        private String LOGOIMAGE;
        private String SETTLEMENTSTATUS;
        private String ORDERSNO;
        private String NICKNAME;
        /**
         * ISPAYSHOP and ISTHIRDPARTY are flags held as text rather than booleans, so callers
         * compare strings and may get null.
         */
        private String ISPAYSHOP;
        private String ISTHIRDPARTY;
        /**
         * FINALAMOUNT and ORDERCOUPONAMOUNT are separate text values; nothing here subtracts one
         * from the other or checks that they are numbers.
         */
        private String FINALAMOUNT;
        private String ORDERCOUPONAMOUNT;
        private String ORDERSSTATE;

        /**
         * Each row's product list starts null, and the getter returns the same reference the
         * setter stored.
         */
        private List<PRODUCTSBean> PRODUCTS;

        public String getNICKNAME() {
            return NICKNAME;
        }

        public void setNICKNAME(String NICKNAME) {
            this.NICKNAME = NICKNAME;
        }

        public String getCUSTOMERID() {
            return CUSTOMERID;
        }

        public void setCUSTOMERID(String CUSTOMERID) {
            this.CUSTOMERID = CUSTOMERID;
        }

        public String getORDERSID() {
            return ORDERSID;
        }

        public void setORDERSID(String ORDERSID) {
            this.ORDERSID = ORDERSID;
        }

        public String getORDERSNO() {
            return ORDERSNO;
        }

        public void setORDERSNO(String ORDERSNO) {
            this.ORDERSNO = ORDERSNO;
        }

        public String getLOGOIMAGE() {
            return LOGOIMAGE;
        }

        public void setLOGOIMAGE(String LOGOIMAGE) {
            this.LOGOIMAGE = LOGOIMAGE;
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

        public String getORDERSSTATE() {
            return ORDERSSTATE;
        }

        public void setORDERSSTATE(String ORDERSSTATE) {
            this.ORDERSSTATE = ORDERSSTATE;
        }

        public String getORDERCOUPONAMOUNT() {
            return ORDERCOUPONAMOUNT;
        }

        public void setORDERCOUPONAMOUNT(String ORDERCOUPONAMOUNT) {
            this.ORDERCOUPONAMOUNT = ORDERCOUPONAMOUNT;
        }

        public String getFINALAMOUNT() {
            return FINALAMOUNT;
        }

        public void setFINALAMOUNT(String FINALAMOUNT) {
            this.FINALAMOUNT = FINALAMOUNT;
        }

        public String getISPAYSHOP() {
            return ISPAYSHOP;
        }

        public void setISPAYSHOP(String ISPAYSHOP) {
            this.ISPAYSHOP = ISPAYSHOP;
        }

        public String getISTHIRDPARTY() {
            return ISTHIRDPARTY;
        }

        public void setISTHIRDPARTY(String ISTHIRDPARTY) {
            this.ISTHIRDPARTY = ISTHIRDPARTY;
        }
    }
}
