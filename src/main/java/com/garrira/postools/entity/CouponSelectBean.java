/*
 * Picker row whose fields are all set once in the constructor. Only getters follow, so a row never
 * changes after it is built.
 */
package com.garrira.postools.entity;

/**
 * One row of the coupon picker: type 1 is a group header, type 2 a coupon.
 */
public class CouponSelectBean {
    /**
     * Only 1 and 2 have a meaning; the constructor accepts any int.
     */
    private int type;
    private String type_name;
    private String couponId;
    private int denomination;
    private String couponNo2;
    private String pname;
    private String level;

    /**
     * Arguments follow the field order; couponId is a String here but an int in
     * CouponLists.ListBean.
     */
    public CouponSelectBean(int type, String type_name, String couponId, int denomination, String couponNo2,
                            String pname, String level) {
        this.type = type;
        this.type_name = type_name;
        this.couponId = couponId;
        this.denomination = denomination;
        this.couponNo2 = couponNo2;
        this.pname = pname;
        this.level = level;
    }

    public int getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public String getCouponId() {
        return couponId;
    }

    public int getDenomination() {
        return denomination;
    }

    public String getCouponNo2() {
        return couponNo2;
    }

    public String getPname() {
        return pname;
    }

    public String getLevel() {
        return level;
    }
}
