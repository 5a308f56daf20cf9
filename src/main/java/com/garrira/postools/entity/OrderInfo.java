/*
 * Gathers one order entry into a single object: order identifiers and states, a user's name, id
 * and image, one good's name, price, count, size, id and image, and sum values. All fields are
 * text except the int type. The constructor takes all eighteen values in a positional order that
 * differs from the field order, and setters allow later changes. Nothing is computed or checked,
 * and each getter returns exactly what was stored.
 */
package com.garrira.postools.entity;

public class OrderInfo {

    /**
     * type is the only numeric field, and nothing in this class gives meaning to its values.
     */
    private int type;
    /**
     * OrderID and OrdesrID are separate fields with separate constructor slots and accessors, so
     * setting one never changes the other.
     */
    private String OrderID;
    private String OrdesrID;
    private String userName;
    /**
     * OrderState and orderstates are distinct fields, filled from the fourth and seventeenth
     * constructor arguments.
     */
    private String OrderState;
    private String goodName;
    /**
     * sum and sumPrice are stored as given; nothing here computes either from goodPrice and
     * goodConut.
     */
    private String sum;
    private String sumPrice;
    private String goodID;
    private String goodPrice;
    private String goodConut;
    private String goodSize;
    private String goodImage;
    private String userImage;
    private String userID;
    private String orderno;
    private String orderstates;
    private String ISTHIRDPARTY;

    /**
     * All parameters after the first are Strings, so swapping two of them still compiles. For
     * example, orderID in the fifth slot lands in OrdesrID, because orderID's own slot is twelfth,
     * after goodImage.
     */
    public OrderInfo(int type, String userName, String userID, String orderState,
                     String OrdesrID, String goodName, String goodPrice, String goodConut,
                     String goodSize, String goodID, String goodImage, String orderID, String userImage,
                     String sumPrice, String sum, String orderno, String orderstates, String ISTHIRDPARTY) {
        super();
        this.type = type;
        this.userName = userName;
        this.userID = userID;
        this.OrderState = orderState;
        this.OrdesrID = OrdesrID;
        this.goodName = goodName;
        this.goodPrice = goodPrice;
        this.goodConut = goodConut;
        this.goodSize = goodSize;
        this.goodID = goodID;
        this.goodImage = goodImage;
        this.OrderID = orderID;
        this.userImage = userImage;
        this.sumPrice = sumPrice;
        this.sum = sum;
        this.orderno = orderno;
        this.orderstates = orderstates;
        this.ISTHIRDPARTY = ISTHIRDPARTY;
    }


    public int getType() {
        return type;
    }


    public void setType(int type) {
        this.type = type;
    }


    public String getUserName() {
        return userName;
    }


    public void setUserName(String userName) {
        this.userName = userName;
    }


    public String getOrderState() {
        return OrderState;
    }


    public void setOrderState(String orderState) {
        this.OrderState = orderState;
    }


    public String getGoodName() {
        return goodName;
    }


    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }


    public String getOrdesrID() {
        return OrdesrID;
    }


    public void setOrdesrID(String ordesrID) {
        this.OrdesrID = ordesrID;
    }


    public String getGoodPrice() {
        return goodPrice;
    }


    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }


    public String getGoodConut() {
        return goodConut;
    }


    public void setGoodConut(String goodConut) {
        this.goodConut = goodConut;
    }


    public String getGoodSize() {
        return goodSize;
    }


    public void setGoodSize(String goodSize) {
        this.goodSize = goodSize;
    }


    public String getGoodID() {
        return goodID;
    }


    public void setGoodID(String goodID) {
        this.goodID = goodID;
    }


    public String getGoodImage() {
        return goodImage;
    }


    public void setGoodImage(String goodImage) {
        this.goodImage = goodImage;
    }


    public String getOrderID() {
        return OrderID;
    }


    public void setOrderID(String orderID) {
        this.OrderID = orderID;
    }


    /**
     * getuserImage/setuserImage and getUserImage/setUserImage read and write the same userImage
     * field, so a value set through either pair is visible through both.
     */
    public String getuserImage() {
        return userImage;
    }


    public void setuserImage(String logoImage) {
        this.userImage = logoImage;
    }


    public String getUserID() {
        return userID;
    }


    public void setUserID(String userID) {
        this.userID = userID;
    }


    public String getUserImage() {
        return userImage;
    }


    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }


    public String getSumPrice() {
        return sumPrice;
    }


    public void setSumPrice(String sumPrice) {
        this.sumPrice = sumPrice;
    }


    public String getSum() {
        return sum;
    }


    public void setSum(String sum) {
        this.sum = sum;
    }


    public String getOrderno() {
        return orderno;
    }


    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }


    public String getOrderstates() {
        return orderstates;
    }


    public void setOrderstates(String orderstates) {
        this.orderstates = orderstates;
    }


    public String getISTHIRDPARTY() {
        return ISTHIRDPARTY;
    }


    public void setISTHIRDPARTY(String ISTHIRDPARTY) {
        this.ISTHIRDPARTY = ISTHIRDPARTY;
    }
}
