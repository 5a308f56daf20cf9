package com.garrira.postools.entity;

/**
 * Carries one order id, and getOrdersId returns null until set.
 */
public class OrdersID {

    private String ordersId;

    public String getOrdersId() {
        return ordersId;
    }

    public void setOrdersId(String ordersId) {
        this.ordersId = ordersId;
    }
}
