// Stand-in for the MTA analytics SDK (an analytics service, not rebuilt): starts nothing and sends
// nothing.
package com.tencent.stat;

import android.content.Context;

public class StatService {

    public static boolean startStatService(Context context, String appKey, String version) throws MtaSDkException {
        return true;
    }
}
