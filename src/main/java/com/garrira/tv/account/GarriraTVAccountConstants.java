/*
 * Names the intent actions and the content URI shared with the separate account manager app;
 * GarriraTVAccountUtils starts the login and logout actions and queries the info URI.
 */
package com.garrira.tv.account;

import android.net.Uri;

public class GarriraTVAccountConstants {
	
	public static final String ACTION_LOGIN = "com.garrira.tv.account.LOGIN";
	
	public static final String ACTION_LOGOUT = "com.garrira.tv.account.LOGOUT";
	
	public static final String ACTION_LOGIN_SUCCESS = "com.garrira.tv.account.LOGIN_SUCCESS";
	
	public static final String ACTION_LOGOUT_SUCCESS = "com.garrira.tv.account.LOGOUT_SUCCESS";
	
	public static final Uri GET_ACCOUNT_INFO = Uri.parse("content://com.garrira.tv.account.info");
}
