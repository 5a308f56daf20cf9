// Stand-in for the autolayout library (not served by any registry here): its settings object.
package com.zhy.autolayout.config;

public class AutoLayoutConifg {
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    /**
     * Scale against the whole device screen; the stand-in always measures the device's display.
     */
    public void useDeviceSize() {
    }
}
