/*
 * Holds one product entry as mutable text fields with a no-argument constructor. Only the price
 * and count reads substitute "0" for missing values, so those two reads never return null or an
 * empty string.
 */
package com.garrira.postools.entity;

public class PRODUCTSBean {

    private String PRODUCTFULLNAME;
    private String SALESPRICE;
    private String COUNT;
    private String PRODUCTID;
    private String ORDERDETAILID;
    private String LOGOIMAGE;
    private String SPE;

    public String getPRODUCTFULLNAME() {
        return PRODUCTFULLNAME;
    }

    public void setPRODUCTFULLNAME(String PRODUCTFULLNAME) {
        this.PRODUCTFULLNAME = PRODUCTFULLNAME;
    }

    /**
     * A stored null or "" yields "0". Any other text, such as "12.50" or "abc", is returned
     * unchanged, so a numeric parse by the caller can still fail.
     */
    public String getSALESPRICE() {
        if (SALESPRICE == null || "".equals(SALESPRICE)) {
            return "0";
        } else {
            return SALESPRICE;
        }
    }

    public void setSALESPRICE(String SALESPRICE) {
        this.SALESPRICE = SALESPRICE;
    }

    /**
     * Uses the same fallback as the price: an unset count reads as "0", while " 3" keeps its
     * leading space.
     */
    public String getCOUNT() {
        if (COUNT == null || "".equals(COUNT)) {
            return "0";
        } else {
            return COUNT;
        }
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }

    public String getPRODUCTID() {
        return PRODUCTID;
    }

    public void setPRODUCTID(String PRODUCTID) {
        this.PRODUCTID = PRODUCTID;
    }

    public String getORDERDETAILID() {
        return ORDERDETAILID;
    }

    public void setORDERDETAILID(String ORDERDETAILID) {
        this.ORDERDETAILID = ORDERDETAILID;
    }

    public String getLOGOIMAGE() {
        return LOGOIMAGE;
    }

    public void setLOGOIMAGE(String LOGOIMAGE) {
        this.LOGOIMAGE = LOGOIMAGE;
    }

    public String getSPE() {
        return SPE;
    }

    public void setSPE(String SPE) {
        this.SPE = SPE;
    }
}
