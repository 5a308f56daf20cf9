/*
 * Keeps the app's login and shop settings in the default SharedPreferences of the PosToolsApp
 * instance, with one key constant per value. Every save and get method goes through getShare,
 * which creates the preferences object on first use and reuses it afterwards. Each save writes one
 * key and calls commit, so the value is on disk when the method returns. Each getter falls back to
 * a default when its key was never written.
 */
package com.garrira.postools.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garrira.postools.PosToolsApp;

/**
 * description:   键值对类
 **/

public class ShareDate {

    public static final String USERNAME = "userName"; //用户名
    public static final String PASSWORD = "password"; //密码

    public static final String SHOWBUTTON = "showbutton";

    public static final String SHOPNAME = "shopName"; //shopname shop 表示 名字
    public static final String LOGOURL = "logoUrl";// shop 表示图片
    public static final String SHOPUIID = "shopUIID";

    /**
     * Written by saveShopInfo and read by getShopInfo; both methods call it shopinfo, though the
     * key is shopInfoId.
     */
    public static final String SHOPINFOID = "shopInfoId"; //shopinfo 登录后保持的唯一标示

    public static final String AUTOLOGIN = "autologin"; //是否自动登录
    public static final String POSID = "posid";

    public static final String STARTTIME="starttime" ;//开始时间
    public static final String ENDTTIME = "endtime";//结束时间

    /**
     * Cached on the first getShare call and shared by every static method below.
     */
    private static SharedPreferences sharedPreferences;

    /**
     * Relies on PosToolsApp.getInstance already returning the application context when it is first
     * called.
     */
    public static SharedPreferences getShare() {
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(PosToolsApp.getInstance());
        }
        return sharedPreferences;
    }

    public static void saveStartTime(String starttime) {
        // commit writes synchronously on the calling thread, unlike apply.
        getShare().edit().putString(STARTTIME, starttime).commit();
    }

    public static String getStarttime() {
        // Returns an empty string until saveStartTime has run; every string getter here follows
        // the same pattern.
        return getShare().getString(STARTTIME, "");
    }
    public static void saveEndTime(String endtime) {
        getShare().edit().putString(ENDTTIME, endtime).commit();
    }

    public static String getEndtime() {
        return getShare().getString(ENDTTIME, "");
    }

    public static void saveAutoLogin(boolean autologin) {
        getShare().edit().putBoolean(AUTOLOGIN, autologin).commit();
    }


    /**
     * Boxes the primitive from getBoolean, which is false when autologin has never been saved.
     */
    public static Boolean isAutoLogin() {
        return getShare().getBoolean(AUTOLOGIN, false);
    }


    public static void savePassWord(String password) {
        getShare().edit().putString(PASSWORD, password).commit();
    }


    public static String getPassword() {
        return getShare().getString(PASSWORD, "");
    }


    public static void saveShopInfo(String shopinfo) {
        getShare().edit().putString(SHOPINFOID, shopinfo).commit();
    }


    public static String getShopInfo() {
        return getShare().getString(SHOPINFOID, "");
    }


    public static void saveShopName(String Name) {
        getShare().edit().putString(SHOPNAME, Name).commit();
    }


    public static String getShopName() {
        return getShare().getString(SHOPNAME, "");
    }


    public static void saveShopImage(String ShopImage) {
        getShare().edit().putString(LOGOURL, ShopImage).commit();
    }


    public static String getShopImage() {
        return getShare().getString(LOGOURL, "");
    }

    public static void saveUserName(String userName) {
        getShare().edit().putString(USERNAME, userName).commit();
    }


    public static String getUserName() {
        return getShare().getString(USERNAME, "");
    }

    public static void saveShopUIID(String shopUIID) {
        getShare().edit().putString(SHOPUIID, shopUIID).commit();
    }


    public static String getShopUIID() {
        return getShare().getString(SHOPUIID, "");
    }

    public static void savePOSID(int posid) {
        getShare().edit().putInt(POSID, posid).commit();
    }


    public static int getPOSID() {
        // -1 marks a POS id that was never saved.
        return getShare().getInt(POSID, -1);
    }
    /**
     * The flag is kept as a string, not a boolean, so callers compare against the text they
     * stored.
     */
    public static void saveShowButton(String showButton) {
        getShare().edit().putString(SHOWBUTTON, showButton).commit();
    }

    public static String getShowButton() {
        return getShare().getString(SHOWBUTTON, "");
    }
}
