/*
 * Helpers that turn null or empty strings into a display value, and that report the app's version
 * and a device type. HttpPostUtils.getShopInfo sends the version code and device type as login
 * parameters.
 */
package com.garrira.postools.utils;

import android.os.Build;

import com.garrira.postools.PosToolsApp;

public class Commutils {

    /**
     * A null or empty input yields a fixed placeholder text, and any other string is returned
     * unchanged.
     */
    public static String transNull(String string) {
        if (string == null || string.equals("")){
            return "暂无";
        }else {
            return string;
        }
    }

    /**
     * A null input becomes "", so callers never receive null.
     */
    public static String transNull1(String string) {
        if (string == null || string.equals("")){
            return "";
        }else {
            return string;
        }
    }

    /**
     * Reads this app's own package info through PosToolsApp's context. Any exception yields null
     * instead of being thrown.
     */
    public static String getAppInfo() {
        try {
            String pkName = PosToolsApp.getContext().getPackageName();
            return PosToolsApp.getContext().getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (final Exception e) {
        }
        return null;
    }
    public static String getVersionCode() {
        try {
            String pkName = PosToolsApp.getContext().getPackageName();
            int appVersionCode = PosToolsApp.getContext().getPackageManager().getPackageInfo(pkName, 0).versionCode;
            // The int version code is turned into text, for example 12 becomes "12". A failed
            // lookup returns null.
            return appVersionCode+"";
        } catch (final Exception e) {
        }
        return null;
    }

    public static String getVersionType() {
        String versionType ;
        // The check is case-sensitive: versionType is "0" only when Build.BRAND contains the exact
        // uppercase text, and "1" for every other brand.
        if (Build.BRAND.contains("LANDI")){
            versionType = "0";
        }else {
            versionType = "1";
        }
        return versionType;
    }
}
