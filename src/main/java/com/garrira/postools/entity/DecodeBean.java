/*
 * Mutable holder for one text value, null until setQrStr assigns it.
 */
package com.garrira.postools.entity;

public class DecodeBean {

    private String qrStr;

    public String getQrStr() {
        return qrStr;
    }

    public void setQrStr(String qrStr) {
        this.qrStr = qrStr;
    }
}
