/*
 * Shared constants: the API base URL, request outcome codes, account login/logout broadcast
 * actions and the account info content URI.
 */
package com.garrira.maryuntvlib.utils;

import android.net.Uri;

public class Consts {

	public static final String DOMAIN_NAME = "http://www.maker.example/tv/api/";

	public static final String IMAGE_DOMAIN_NAME = "";

	/**
	 * Outcome codes: 1000 success, 1001 error, 1002 cancelled.
	 */
	public static final int HTTP_REQUEST_OK = 1000;
	
	public static final int HTTP_REQUEST_ERROR = 1001;

	public static final int HTTP_REQUEST_CANCEL = 1002;
	
	/**
	 * Actions for requesting login or logout and for announcing that each succeeded.
	 */
	public static final String ACTION_LOGIN = "com.garrira.tv.account.LOGIN";
	public static final String ACTION_LOGIN_SUCCESS = "com.garrira.tv.account.LOGIN_SUCCESS";
	public static final String ACTION_LOGOUT = "com.garrira.tv.account.LOGOUT";
	public static final String ACTION_LOGOUT_SUCCESS = "com.garrira.tv.account.LOGOUT_SUCCESS";

	public static final Uri GET_ACCOUNT_INFO = Uri.parse("content://com.garrira.tv.account.info1");

	
}
