/*
 * Works with the external account manager package. login and logout first check that it is
 * installed, and show a toast and stop if it is not. login reads the current account from its
 * content provider and, when none comes back, starts the login action. The account from that
 * sign-in is not returned, so a caller must call login again.
 */
package com.garrira.tv.account;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * 玛云电视帐号工具
 */
public class GarriraTVAccountUtils {
	
	/**
	 * 登录
	 * @return 登录账号
	 */
	public static String login(Activity act) {
		String account = "";
		if (!isAppInstalled(act, "com.garrira.accountmanager")) {
			Toast.makeText(act, "未安装用户中心", Toast.LENGTH_LONG).show();
			return account;
		}
		
		//1、获取登录信息
		account = getAccountInfo(act);
		if (TextUtils.isEmpty(account)) {
			//2、请求登录
			Intent intent = new Intent(GarriraTVAccountConstants.ACTION_LOGIN);
			act.startActivity(intent);
		}
		return account;
	}
	
	/**
	 * 退出登陆
	 */
	public static void logout(Activity act) {
		if (!isAppInstalled(act, "com.garrira.accountmanager")) {
			Toast.makeText(act, "未安装用户中心", Toast.LENGTH_LONG).show();
			return;
		}
		Intent intent = new Intent(GarriraTVAccountConstants.ACTION_LOGOUT);
		act.startActivity(intent);
	}
	
	/**
	 * 获取登录账户信息
	 */
	private static String getAccountInfo(Context context) {
		String result = null;
		try {
			ContentResolver cr = context.getContentResolver();
			Cursor cursor = cr.query(GarriraTVAccountConstants.GET_ACCOUNT_INFO, null, null, null, null, null);
			if (cursor != null) {
				if (cursor.moveToNext()) {
					// The first row's ACCOUNT column is the account; any further rows are ignored.
					result = cursor.getString(cursor.getColumnIndex("ACCOUNT"));
				}
				cursor.close();
			}
		} catch (Exception e) {
			// Any failure in the query or the column read is printed and leaves result null.
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 判断手机是包名是apkPackageName的应用有没有安装
	 * @return true:已安装利用  false:未安装
	 */
	public static boolean isAppInstalled(Context context, String apkPackageName) {
		PackageManager pManager = context.getPackageManager();
		// Collects every installed package name and checks for the given one; a null list gives
		// false.
		List<PackageInfo> pinfo = pManager.getInstalledPackages(0);
		List<String> pName = new ArrayList<String>();
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				pName.add(pn);
			}
		}
		return pName.contains(apkPackageName);
	}
}
