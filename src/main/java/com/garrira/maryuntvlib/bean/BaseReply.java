package com.garrira.maryuntvlib.bean;

/**
 * Reply envelope {"state":..,"msg":..,"content":..}. realData holds what the HTTP layer made of
 * content: an object of the asked class, a list of them, or a string.
 */
public class BaseReply {
    private int state;
    private String msg;
    private transient Object realData;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public Object getRealData() {
        return realData;
    }

    public void setRealData(Object realData) {
        this.realData = realData;
    }
}
