/*
 * Gson target for a customer's coupon reply. The reply is split into groups, and each group has a
 * name, pname, level and its coupons. Field names match the JSON keys because Gson maps fields by
 * name.
 */
package com.garrira.postools.entity;

import java.util.List;

/**
 * A customer's coupons usable for one order, in groups. coupon_state "2" means coupons were found;
 * otherwise coupon_msg tells why not.
 */
public class CouponLists {
    private String customerId;
    private String coupon_state;
    private String coupon_msg;
    private List<CouponsBean> coupons;

    public String getCustomerId() {
        return customerId;
    }

    public String getCoupon_state() {
        return coupon_state;
    }

    public String getCoupon_msg() {
        return coupon_msg;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    /**
     * One group of coupons; its list is null when the JSON leaves it out.
     */
    public static class CouponsBean {
        private String name;
        private String pname;
        private String level;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public String getPname() {
            return pname;
        }

        public String getLevel() {
            return level;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * An int here but a String in CouponSelectBean.
             */
            private int couponId;
            /**
             * Read as an int, so a fractional value in the JSON makes Gson fail.
             */
            private int denomination;
            private String couponNo2;

            public int getCouponId() {
                return couponId;
            }

            public int getDenomination() {
                return denomination;
            }

            public String getCouponNo2() {
                return couponNo2;
            }
        }
    }
}
