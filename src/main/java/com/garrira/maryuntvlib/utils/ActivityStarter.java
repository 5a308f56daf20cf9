/*
 * Launches other apps' activities or sends broadcasts from a caller's Context, choosing the target
 * by launch package, explicit component or action. Each public method builds an Intent and lets
 * generalParams turn a JSON array of key/value objects into extras before starting or broadcasting
 * it. Any exception is caught, its stack trace printed and a toast shown. startActivityUrl wraps
 * the URL as one such entry and delegates to the action-based path.
 */
package com.garrira.maryuntvlib.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.garrira.maryuntvlib.bean.IntentParamBean;

/**
 * 打开应用工具
 */
public class ActivityStarter {

    /**
     * 打开应用（根据包名的启动Intent），失败时提示
     */
    public static void startActivityByPackageName(Context mContext, String packageName, String params){
        try{
            Intent localIntent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
            generalParams(localIntent, params);
            mContext.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            GarriraUtils.showToast(mContext, "打开应用失败");
        }
    }


    /**
     * 打开应用（根据类名，包名）
     */
    public static void startActivityByClassName(Context context, String pkg, String cls, String params){
        try{
            Intent intent = new Intent();
            ComponentName cn = new ComponentName(pkg, cls);
            intent.setComponent(cn);
            generalParams(intent, params);
            // Needed when the Context is not an Activity, since starting an activity from such a
            // Context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            GarriraUtils.showToast(context, "打开应用失败");
        }
    }


    /**
     * 打开应用（根据意图方式）
     */
    public static void startActivityByAction(Context context, String action, String params, String params1){
        try{
            Intent intent = new Intent(action);
            // params1 goes in first and params second, so on a duplicate key the value from params
            // overwrites it; startActivityUrl relies on this so its url entry wins over any url
            // key in the caller's extras.
            if(params1 != null && !"".equals(params1)) {
                generalParams(intent, params1);
            }
            generalParams(intent, params);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            GarriraUtils.showToast(context, "打开应用失败");
        }
    }

    /**
     * 发送广播
     */
    public static void startActivityByBroadcast(Context context, String action, String params){
        try{
            Intent intent = new Intent(action);
            generalParams(intent, params);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
            GarriraUtils.showToast(context, "打开应用失败");
        }
    }


    /**
     * 用网页界面打开链接
     */
    public static void startActivityUrl(Context context, String url, String params){
        // Gson.toJson quotes and escapes the URL, so a URL containing quotes still yields a valid
        // JSON array; a null URL becomes the JSON literal null.
        startActivityByAction(context, "com.garrira.laobaner.wev_view", "[{\"key\":\"url\", \"value\":"+ new Gson().toJson(url) +"}]", params);
    }


    private static void generalParams(Intent intent, String params){
        // Null or empty params add nothing. Example: [{"key":"id","value":"42"}] adds an extra
        // named id with value 42.
        if(!TextUtils.isEmpty(params)){
            try{
                JsonParser jsonParser = new JsonParser();
                JsonArray jsonArray = jsonParser.parse(params).getAsJsonArray();
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonElement unit = jsonArray.get(i);
                        IntentParamBean bean  = new Gson().fromJson(unit,IntentParamBean.class);
                        // A JSON null element deserializes to null and is skipped.
                        if(bean!=null){
                            intent.putExtra(bean.getKey(), bean.getValue());
                        }
                    }
                }
            }catch (Exception e){
                // Malformed JSON or a non-array ends processing here; extras added before the
                // failure stay on the intent.
                e.printStackTrace();
            }
        }
    }
}
