/*
 * Sets itself and its application context into static fields for the getters below, then sets up
 * the xUtils, AutoLayout and MTA statistics libraries and works out a release flag from the device
 * MAC address.
 */
package com.garrira.postools;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.garrira.maryuntvlib.utils.GarriraUtils;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;
import com.zhy.autolayout.config.AutoLayoutConifg;

import org.xutils.x;

public class PosToolsApp extends Application {
    public static PosToolsApp mApp;
    private boolean isReleaseVersion;
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        // Initialises xUtils with this application before its debug logging is turned on; debug
        // logging stays on whatever the release flag becomes.
        x.Ext.init(this);
        x.Ext.setDebug(true); // 输出debug日志
        mContext = getApplicationContext();
        AutoLayoutConifg.getInstance().useDeviceSize();
        try {
            // A failure to start MTA is only logged, so startup goes on without statistics.
            StatService.startStatService(this, "YOUR_MTA_APP_KEY", "3.0.1");
            Log.d("MTA", "MTA初始化成功");
        } catch (MtaSDkException e) {
            Log.d("MTA", "MTA初始化失败" + e);
        }
        //判定是否是发布版本
        if("02:00:00:00:00:01".equals(GarriraUtils.getDeviceMacAddress()))
            isReleaseVersion=false;
        else
            isReleaseVersion=true;

    }
    /**
     * 判定当前的版本是否是发布版本
     */
    public boolean isReleaseVersion(){
        return isReleaseVersion;
    }

    public static synchronized PosToolsApp getInstance() {
        return mApp;
    }
    public static Context getContext() {
        return mContext;
    }

}
