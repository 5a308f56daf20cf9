package com.garrira.maryuntvlib.http;

import android.app.Activity;

import com.garrira.maryuntvlib.bean.BaseReply;
import com.garrira.maryuntvlib.utils.Consts;
import com.garrira.maryuntvlib.utils.GarriraUtils;
import com.garrira.maryuntvlib.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Posts params as a JSON body and hands the parsed reply envelope to the callback: 1000 with the
 * reply, 1001 with null on error, 1002 with null on cancel.
 */
public class CommonHttpRequest {

    /**
     * Shows the loading dialog while the call runs when need is true.
     */
    public static void getDataWithLoading(Activity activity, HttpRequestCallBack callBack, int requestCode,
                                          String url, Class cls, Map params, boolean need) {
        if (need) {
            GarriraUtils.showLoadingDialog(activity);
        }
        post(callBack, requestCode, url, cls, params, need);
    }

    /**
     * Same call where cls may be null: then only the envelope counts.
     */
    public static void getDataForReply(Activity activity, HttpRequestCallBack callBack, int requestCode,
                                       String url, Class cls, Map params, boolean need) {
        getDataWithLoading(activity, callBack, requestCode, url, cls, params, need);
    }

    public void getData(HttpRequestCallBack callBack, int requestCode, String url, Class cls, Map params) {
        post(callBack, requestCode, url, cls, params, false);
    }

    private static void post(final HttpRequestCallBack callBack, final int requestCode, String url,
                             final Class cls, Map params, final boolean hideLoading) {
        RequestParams requestParams = new RequestParams(url);
        if (params != null) {
            String json = new Gson().toJson(params);
            requestParams.setAsJsonContent(true);
            requestParams.setBodyContent(json);
            LogUtils.i("postBody:" + json);
        }
        LogUtils.i("url:" + url);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d("success:" + result);
                callBack.onLoadData(requestCode, Consts.HTTP_REQUEST_OK, parse(result, cls));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.e("error:" + ex.getMessage());
                callBack.onLoadData(requestCode, Consts.HTTP_REQUEST_ERROR, null);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                LogUtils.e("cancel:" + cex.getMessage());
                callBack.onLoadData(requestCode, Consts.HTTP_REQUEST_CANCEL, null);
            }

            @Override
            public void onFinished() {
                if (hideLoading) {
                    GarriraUtils.hideLoadingDialog();
                }
            }
        });
    }

    /**
     * content array -> list of cls (an empty array leaves the data unset), object -> one cls,
     * other primitive -> its string. With no cls only the envelope and a primitive content are
     * read.
     */
    private static BaseReply parse(String result, Class cls) {
        Gson gson = new Gson();
        BaseReply reply = gson.fromJson(result, BaseReply.class);
        JsonElement content = new JsonParser().parse(result).getAsJsonObject().get("content");
        if (content == null || content.isJsonNull()) {
            return reply;
        }
        if (content.isJsonPrimitive()) {
            reply.setRealData(content.getAsString());
        } else if (cls != null && content.isJsonObject()) {
            reply.setRealData(gson.fromJson(content, cls));
        } else if (cls != null && content.getAsJsonArray().size() > 0) {
            List list = new ArrayList();
            for (JsonElement element : content.getAsJsonArray()) {
                list.add(gson.fromJson(element, cls));
            }
            reply.setRealData(list);
        }
        return reply;
    }
}
