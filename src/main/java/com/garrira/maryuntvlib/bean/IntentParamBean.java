package com.garrira.maryuntvlib.bean;

/**
 * One intent extra of ActivityStarter's JSON [{"key":..,"value":..}].
 */
public class IntentParamBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
