/*
 * Holds one shop's record: a numeric id, a name, a logo path, a unique code string, the linked POS
 * id and two integer flags. Each value has a plain getter and setter with no checks. Unset fields
 * keep Java's defaults: 0 for the ints and null for the strings.
 */
package com.garrira.postools.entity;

public class ShopInfos {
    private int shopInfoId;  //店铺编号
    private String shopName; //店铺名称
    private String logoUrl; //LOGO路径
    private String shopUUID; //店铺唯一码
    private int posInfoId; //对应POS编号
    /**
     * Stored as an int, not a boolean, so callers compare it with numbers; nothing here limits
     * which values are allowed.
     */
    private int hasErpSupport; //是否需要ERP支持
    /**
     * Also an int flag; the setter accepts any value unchanged.
     */
    private int isShowAppPayBtn; //是否显示APP支付按钮

    public int getShopInfoId() {
        return shopInfoId;
    }

    public void setShopInfoId(int shopInfoId) {
        this.shopInfoId = shopInfoId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getShopUUID() {
        return shopUUID;
    }

    public void setShopUUID(String shopUUID) {
        this.shopUUID = shopUUID;
    }

    public int getPosInfoId() {
        return posInfoId;
    }

    public void setPosInfoId(int posInfoId) {
        this.posInfoId = posInfoId;
    }

    public int getHasErpSupport() {
        return hasErpSupport;
    }

    public void setHasErpSupport(int hasErpSupport) {
        this.hasErpSupport = hasErpSupport;
    }

    public int getIsShowAppPayBtn() {
        return isShowAppPayBtn;
    }

    public void setIsShowAppPayBtn(int isShowAppPayBtn) {
        this.isShowAppPayBtn = isShowAppPayBtn;
    }
}
