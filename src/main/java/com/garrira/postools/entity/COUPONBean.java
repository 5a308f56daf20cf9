/*
 * Holds one coupon as four text fields. The constructor sets all four at once and setters can
 * change them later. Only the denomination read substitutes a value when the field is missing.
 */
package com.garrira.postools.entity;

public class COUPONBean {

    private String COUPONNO;
    private String ID;
    private String DENOMINATION;
    private String CREATETIME;

    public COUPONBean(String COUPONNO, String ID, String DENOMINATION, String CREATETIME) {
        this.COUPONNO = COUPONNO;
        this.ID = ID;
        this.DENOMINATION = DENOMINATION;
        this.CREATETIME = CREATETIME;
    }

    public String getCOUPONNO() {
        return COUPONNO;
    }

    public void setCOUPONNO(String COUPONNO) {
        this.COUPONNO = COUPONNO;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * Returns "0" when the stored denomination is null or "", and otherwise the stored text
     * unchanged, so "5" comes back as "5" and " " comes back as " ".
     */
    public String getDENOMINATION() {

        if (DENOMINATION == null || "".equals(DENOMINATION)) {
            return "0";
        } else {
            return DENOMINATION;
        }
    }

    public void setDENOMINATION(String DENOMINATION) {
        this.DENOMINATION = DENOMINATION;
    }

    public String getCREATETIME() {
        return CREATETIME;
    }

    public void setCREATETIME(String CREATETIME) {
        this.CREATETIME = CREATETIME;
    }
}
