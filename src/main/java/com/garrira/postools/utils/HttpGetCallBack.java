package com.garrira.postools.utils;

/**
 * Receives the caller's request code, a result code and the raw response text.
 */
public interface HttpGetCallBack {

    /**
     * get 请求callback
     *
     * @param requestCode
     * @param resultCode
     * @param s
     */
    void onLoadData(int requestCode, int resultCode, String s);
}
