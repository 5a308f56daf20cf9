/*
 * Thin wrappers that write info, debug and error messages to Android's log under one fixed tag.
 */
package com.garrira.maryuntvlib.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "Garrira";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
