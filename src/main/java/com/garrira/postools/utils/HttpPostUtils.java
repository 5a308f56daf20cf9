/*
 * Wraps each server call the app makes in a static method that fills a parameter map for one fixed
 * endpoint and sends it. Most calls go through CommonHttpRequest.getDataWithLoading with the
 * caller's Activity, a bean class for the reply and the need flag. The decrypt call uses getData
 * and refund uses getDataForReply. The payment and state-update calls use getStringData, which
 * posts the map as a JSON body and reports 1000, 1001 or 1002 to the callback. Terminal and shop
 * values are read from ShareDate each time a method runs, and callers tell replies apart by the
 * requestCode they pass in.
 */
package com.garrira.postools.utils;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garrira.maryuntvlib.bean.BaseReply;
import com.garrira.maryuntvlib.http.CommonHttpRequest;
import com.garrira.maryuntvlib.http.HttpRequestCallBack;
import com.garrira.maryuntvlib.utils.LogUtils;
import com.garrira.postools.entity.CouponLists;
import com.garrira.postools.entity.DecodeBean;
import com.garrira.postools.entity.OrderDetails;
import com.garrira.postools.entity.OrdersID;
import com.garrira.postools.entity.QueryOrderInfo1;
import com.garrira.postools.entity.SIXCODEBean;
import com.garrira.postools.entity.ShopInfos;
import com.garrira.postools.entity.ShopTypeList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpPostUtils {


    /**
     * 管家登录
     *
     * @param callBack
     * @param activity
     * @param requestCode
     * @param posUserName
     * @param posPassWord
     */
    public static void getShopInfo(HttpRequestCallBack callBack, Activity activity, int requestCode,
                                   String posUserName, String posPassWord, boolean need) {
        // Login sends the version code and versionType from Commutils along with the credentials.
        // A failed version lookup puts null into the map.
        String url = HttpPath.getSERVER() + "/pos/posInfo/loginInfo";
        Map params = new HashMap<String, String>();
        params.put("posUserName", posUserName);
        params.put("posPassWord", posPassWord);
        params.put("versionNo", Commutils.getVersionCode());
        params.put("versionType", Commutils.getVersionType());
        // The reply is parsed into ShopInfos; need is passed through as the caller gave it.
        CommonHttpRequest.getDataWithLoading(activity, callBack, requestCode, url, ShopInfos.class, params,need);
    }


    /**
     * 获取商家二维码
     *
     * @param callBack
     * @param activity
     * @param requestCode
     * @param ORDERNO
     */
    public static void getOrderSIXCODE(HttpRequestCallBack callBack, Activity activity, int requestCode, String ORDERNO, String USERID, String AMOUNT) {
        // getOrderSIXCODE, weixinPay and getErWeiMa post to this same endpoint with the same base
        // fields. They differ only in PAYTYPE and, for weixinPay, AUTHCODE, and all three pass
        // true for need.
        String url = HttpPath.getSERVER() + "/pay/allinpay/applyHostCollectStandard";
        Map params = new HashMap<String, String>();
        params.put("ORDERNO", ORDERNO);
        params.put("USERID", USERID);
        // OPENID is always sent empty and SOURCE is always "1" by these three methods.
        params.put("OPENID", "");
        params.put("AMOUNT", AMOUNT);
        params.put("SOURCE", "1");
        params.put("PAYTYPE", "POSPAY");
        // The terminal and receiver ids are read from ShareDate at call time, not captured when
        // the order was created.
        params.put("PAYTERMINALID", ShareDate.getUserName());
        params.put("RECIEVERID", ShareDate.getShopUIID());
        CommonHttpRequest.getDataWithLoading(activity, callBack, requestCode, url, SIXCODEBean.class, params,true);
    }

    /**
     * 微信支付
     *
     * @param callBack
     * @param activity
     * @param requestCode
     * @param ORDERNO
     * @param USERID
     * @param AMOUNT
     * @param AUTHCODE
     */
    public static void weixinPay(HttpRequestCallBack callBack, Activity activity, int requestCode, String ORDERNO, String USERID, String AMOUNT, String AUTHCODE) {
        String url = HttpPath.getSERVER() + "/pay/allinpay/applyHostCollectStandard";
        Map params = new HashMap<String, String>();
        params.put("ORDERNO", ORDERNO);
        params.put("USERID", USERID);
        params.put("OPENID", "");
        params.put("AMOUNT", AMOUNT);
        params.put("SOURCE", "1");
        params.put("PAYTERMINALID", ShareDate.getUserName());
        params.put("RECIEVERID", ShareDate.getShopUIID());
        // AUTHCODE is the only field weixinPay adds to the shared set.
        params.put("AUTHCODE", AUTHCODE);
        params.put("PAYTYPE", "CODEPAY_W");//微信支付   CODEPAY_W
        CommonHttpRequest.getDataWithLoading(activity, callBack, requestCode, url, SIXCODEBean.class, params,true);
    }


    public static void getErWeiMa(HttpRequestCallBack callBack, Activity activity, int requestCode, String ORDERNO, String USERID, String AMOUNT) {
        String url = HttpPath.getSERVER() + "/pay/allinpay/applyHostCollectStandard";
        Map params = new HashMap<String, String>();
        params.put("ORDERNO", ORDERNO);
        params.put("USERID", USERID);
        params.put("OPENID", "");
        params.put("AMOUNT", AMOUNT);
        params.put("SOURCE", "1");
        params.put("PAYTERMINALID", ShareDate.getUserName());
        params.put("RECIEVERID", ShareDate.getShopUIID());
        // SCAN_WEIXIN is the PAYTYPE for this request, where getOrderSIXCODE sends POSPAY and
        // weixinPay sends CODEPAY_W.
        params.put("PAYTYPE", "SCAN_WEIXIN");
        CommonHttpRequest.getDataWithLoading(activity, callBack, requestCode, url, SIXCODEBean.class, params,true);
    }

    /**
     * 解密
     * @param callBack
     * @param requestCode
     */

    public static void getReallyOrderId(HttpRequestCallBack callBack, int requestCode,
                                        String OrderId) {
        String url = HttpPath.getSERVER() + "/pay/wechatPay/decryptQrCode";
        // A new CommonHttpRequest instance is used here, with getData instead of the static
        // loading call, so no Activity or need flag is involved.
        CommonHttpRequest instance = new CommonHttpRequest();
        Map params = new HashMap<String, String>();
        params.put("ORDERSNO", OrderId);
        params.put("PASSWORD", "YOUR_DECRYPT_PASSWORD");
        // The reply is parsed into DecodeBean; the only order field sent is ORDERSNO, taken from
        // OrderId.
        instance.getData(callBack, requestCode, url, DecodeBean.class, params);
    }


    /**
     * 现金支付
     *
     * @param callBack
     * @param requestCode
     * @param OrderId
     */

    public static void moneyPay(HttpRequestCallBack callBack, int requestCode, String OrderId) {
        // cls is null, so getStringData leaves a content object or array unparsed, and only a
        // plain content value reaches the callback as its real data.
        String url = HttpPath.getSERVER() + "/posOrder/offlinePay";
        Map params = new HashMap<String, String>();
        params.put("ORDERSNO", OrderId);
        getStringData(callBack, requestCode, url, null, params);
    }

    ;

    /**
     * 订单状态修改
     *
     * @param callBack
     * @param requestCode
     * @param ORDERSID
     * @param COUPONID
     * @param CUSTOMERID
     * @param ORDERSSTATE
     */

    public static void changeOrderState(HttpRequestCallBack callBack, int requestCode, String ORDERSID, String COUPONID, String CUSTOMERID, String ORDERSSTATE) {
        String url = HttpPath.getSERVER() + "/order/shop_orders/manage/updateOrderState";
        Map params = new HashMap<String, String>();
        params.put("ORDERSID", ORDERSID);
        params.put("COUPONID", COUPONID);
        params.put("CUSTOMERID", CUSTOMERID);
        params.put("ORDERSSTATE", ORDERSSTATE);
        // SETTLEMENTSTATUS is always "1" here. RECEIPTTERMINALID is the same ShareDate value that
        // other calls send as PAYTERMINALID.
        params.put("SETTLEMENTSTATUS", "1");
        params.put("RECEIPTTERMINALID", ShareDate.getUserName());
        getStringData(callBack, requestCode, url, null, params);
    }

    ;

    /**
     * 修改订单券状态
     * @param callBack
     * @param requestCode
     * @param COUPONID
     */
    public static void changeCouponState(HttpRequestCallBack callBack, int requestCode, String COUPONID) {
        String url = HttpPath.getSERVER() + "/order/neworder/updateCultureCouponStatus";
        Map params = new HashMap<String, String>();
        params.put("COUPONID", COUPONID);
        // The coupon status is always set to "1"; only the coupon id varies.
        params.put("STATUS","1");
        getStringData(callBack, requestCode, url, null, params);
    }


    /**
     * 修改订单支付状态
     *
     * @param callBack
     * @param requestCode
     */

    public static void upDateOrderPayState(HttpRequestCallBack callBack, int requestCode, String ORDERSNO, String ORDERSID) {
        String url = HttpPath.getSERVER() + "/order/shop_orders/manage/updateOrderPayState";
        Map params = new HashMap<String, String>();
        params.put("PAYTERMINALID", ShareDate.getUserName());
        // The ORDERSNO argument is sent under the key "ORDERNO", while ORDERSID keeps its own
        // name.
        params.put("ORDERNO", ORDERSNO);
        params.put("ORDERSID", ORDERSID);
        getStringData(callBack, requestCode, url, null, params);
    }

    /**
     * 订单查询
     *
     * @param callBack
     * @param activity
     * @param requestCode
     * @param ORDERSNO
     * @param pageNum
     */
    public static void getQueryOrder(HttpRequestCallBack callBack, Activity activity, int requestCode, String ORDERSNO, String pageNum, boolean need) {
        String url = HttpPath.getSERVER() + "/posOrder/posOrderQuery";
        Map params = new HashMap<String, String>();
        params.put("ORDERSNO", ORDERSNO);
        params.put("STARTTIME", ShareDate.getStarttime());
        params.put("ENDTIME", ShareDate.getEndtime());
        // The page size is fixed at 20; the caller chooses only pageNumber and ORDERSNO. The time
        // window and shop id come from ShareDate.
        params.put("pageSize", "20");
        params.put("pageNumber", pageNum);
        params.put("SHOPINFOID", ShareDate.getShopInfo());
        CommonHttpRequest.getDataWithLoading(activity, callBack, requestCode, url, QueryOrderInfo1.class, params,need);
    }

    /**
     * 详情查询
     *
     * @param callBack
     * @param activity
     * @param requestCode
     * @param ORDERID
     */
    public static void getOrderDetails(HttpRequestCallBack callBack, Activity activity, int requestCode, String ORDERID,String THIRDORDERID, boolean need) {
        String url = HttpPath.getSERVER() + "/posOrder/getPosOrder";
        Map params = new HashMap<String, String>();
        // Only an exact empty THIRDORDERID falls back to ORDERSNO, so the two keys are never sent
        // together. For example, "" sends ORDERSNO and "T9" sends THIRDORDERID.
        if (!"".equals(THIRDORDERID)){
            params.put("THIRDORDERID", THIRDORDERID);
        }else {
            params.put("ORDERSNO", ORDERID);
        }
        params.put("SHOPINFOID", ShareDate.getShopInfo());
        CommonHttpRequest.getDataWithLoading(activity, callBack, requestCode, url, OrderDetails.class, params,need);
    }


    /**
     * 详情支付状态查询
     *
     * @param callBack
     * @param activity
     * @param requestCode
     * @param CUSTOMERID
     * @param ORDERSID
     */
    public static void getZhifuState(HttpRequestCallBack callBack, Activity activity, int requestCode, String CUSTOMERID, String ORDERSID, boolean need) {
        // Same endpoint and OrderDetails parsing as getOrderDetails, but keyed by CUSTOMERID and
        // ORDERSID and without SHOPINFOID.
        String url = HttpPath.getSERVER() + "/posOrder/getPosOrder";
        Map params = new HashMap<String, String>();
        params.put("CUSTOMERID", CUSTOMERID);
        params.put("ORDERSID", ORDERSID);
        CommonHttpRequest.getDataWithLoading(activity, callBack, requestCode, url, OrderDetails.class, params,need);
    }

    /**
     * 套餐券查询
     * @param callBack
     * @param activity
     * @param requestCode
     * @param userQrCode
     * @param PRODUCTPRICE
     * @param CODE
     * @param SHOPINFOID
     * @param need
     */
    public static void getCouponList(HttpRequestCallBack callBack, Activity activity, int requestCode, String userQrCode, String PRODUCTPRICE, String CODE, String SHOPINFOID, boolean need) {
        String url = HttpPath.getSERVER() + "/myPackageQrcode/parseMyPackage";
        Map params = new HashMap<String, String>();
        params.put("userQrCode", userQrCode);
        params.put("PRODUCTPRICE", PRODUCTPRICE);
        params.put("CODE", CODE);
        // SHOPINFOID is taken from ShareDate, not from the SHOPINFOID argument.
        params.put("SHOPINFOID", ShareDate.getShopInfo());
        CommonHttpRequest.getDataWithLoading(activity, callBack, requestCode, url, CouponLists.class, params,need);
    }

    /**
     * 退款
     * @param callBack
     * @param activity
     * @param requestCode
     * @param RETURNAMOUNT
     * @param ORDERSNO
     * @param CUSTOMERID
     * @param SHOPINFOID
     * @param ORDERSID
     * @param need
     */

    public static void refund(HttpRequestCallBack callBack, Activity activity, int requestCode,
                              String RETURNAMOUNT, String ORDERSNO, String CUSTOMERID, String SHOPINFOID, String ORDERSID, boolean need) {
        String url = HttpPath.getSERVER() + "/refund/posRefund";
        Map params = new HashMap<String, String>();
        params.put("RETURNAMOUNT", RETURNAMOUNT);
        params.put("ORDERSNO", ORDERSNO);
        params.put("CUSTOMERID", CUSTOMERID);
        params.put("SHOPINFOID", SHOPINFOID);
        params.put("ORDERSID", ORDERSID);
        // getDataForReply is called with a null class, and unlike most calls here, SHOPINFOID
        // comes from the caller.
        CommonHttpRequest.getDataForReply(activity, callBack, requestCode, url, null, params,need);
    }

    /**
     * 创建订单
     *
     * @param callBack
     * @param activity
     * @param requestCode
     * @param thirdOrderId
     * @param customerId
     * @param customerDiscountCouponID
     * @param totalAmount
     * @param orderCouponAmount
     * @param code
     * @param rmisOrdersId
     */
    public static void createOreder(HttpRequestCallBack callBack, Activity activity, int requestCode, String thirdOrderId, String customerId, String customerDiscountCouponID, String totalAmount, String orderCouponAmount, String CATEGORYNAME, String code, String rmisOrdersId, boolean need) {
        String url = HttpPath.getSERVER() + "/pos/posInfo/insertOrders";
        Map params = new HashMap<String, String>();
        params.put("shopInfoId", ShareDate.getShopInfo());
        params.put("thirdOrderId", thirdOrderId);
        params.put("customerId", customerId);
        params.put("customerDiscountCouponID", customerDiscountCouponID);
        params.put("totalAmount", totalAmount);
        params.put("orderCouponAmount", orderCouponAmount);
        // settlementStatus "1" and payMode "6" are fixed for every order created here. The shop
        // id, shop name and terminal come from ShareDate, and the amounts and ids come from the
        // caller.
        params.put("settlementStatus", "1");
        params.put("shopName",ShareDate.getShopName());
        params.put("CATEGORYNAME", CATEGORYNAME);
        params.put("payMode", "6");
        params.put("rmisOrdersId", rmisOrdersId);
        params.put("PAYTERMINALID", ShareDate.getUserName());
        params.put("code", code);
        // The reply is parsed into OrdersID.
        CommonHttpRequest.getDataWithLoading(activity, callBack, requestCode, url, OrdersID.class, params,need);
    }


    /**
     * 获取商家类型集合
     *
     * @param callBack
     * @param activity
     * @param requestCode
     */
    public static void getShopTypeList(HttpRequestCallBack callBack, Activity activity, int requestCode, boolean need) {
        String url = HttpPath.getSERVER() + "/pos/posInfo/findSpeciesList";
        Map params = new HashMap<String, String>();
        params.put("shopInfoId", ShareDate.getShopInfo());
        // The shop id from ShareDate is the only parameter.
        CommonHttpRequest.getDataWithLoading(activity, callBack, requestCode, url, ShopTypeList.class, params,need);
    }

    /**
     * 获取String类型post数据
     *
     * @param url
     * @param cls
     * @param params
     */
    public static void getStringData(final HttpRequestCallBack callBack, final int requestCode, String url, final Class cls, final Map params) {
        // The URL is used as given, so callers pass the full address built from
        // HttpPath.getSERVER().
        RequestParams requestParams = new RequestParams(url);
        // A null map sends the POST with no body. Otherwise the map is serialized by Gson, for
        // example {"ORDERSNO":"A1"}, and sent as JSON content.
        if (params != null) {
            Gson g = new Gson();
            String json = g.toJson(params);
            requestParams.setAsJsonContent(true);
            requestParams.setBodyContent(json);
            LogUtils.i("postBody:" + json);
        }
        LogUtils.i("url:" + url);
        // The request runs asynchronously, and exactly one of onSuccess, onError or onCancelled
        // reports back to the callback.
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d("success:" + result);
                Gson gson = new Gson();
                // The whole response is parsed as a BaseReply first; the content field is then
                // parsed separately to fill its real data.
                BaseReply reply = gson.fromJson(result, BaseReply.class);
                JsonObject jObj = new JsonParser().parse(result).getAsJsonObject();
                // A missing or JSON null content leaves the real data unset, and the callback
                // still receives result code 1000.
                if (jObj.get("content") == null || jObj.get("content").isJsonNull()) {
                    LogUtils.d("return data null");
                } else {
                    if (jObj.get("content").isJsonArray()) {
                        JsonArray data = jObj.get("content").getAsJsonArray();
                        // An empty array also leaves the real data unset instead of setting an
                        // empty list, and so does any array or object when cls is null (the pay
                        // and state-update calls), as in CommonHttpRequest.
                        if (data != null && data.size() > 0 && cls != null) {
                            List list = new ArrayList();
                            for (int i = 0; i < data.size(); i++) {
                                // Each array element becomes its own instance of cls, so content
                                // with two objects gives a list of two beans.
                                list.add(new Gson().fromJson(data.get(i), cls));
                            }
                            reply.setRealData(list);
                        }
                    } else {
                        if (jObj.get("content").isJsonObject()) {
                            JsonObject data = jObj.get("content").getAsJsonObject();
                            reply.setRealData(cls == null ? null : new Gson().fromJson(data, cls));
                        } else {
                            // A plain content value is stored as text, for example a number 5
                            // becomes "5".
                            String data = jObj.get("content").getAsString();
                            reply.setRealData(data);
                        }
                    }
                }
                // 1000 is sent for any response that parsed, whatever status the server put inside
                // the reply.
                callBack.onLoadData(requestCode, 1000, reply);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                LogUtils.e("error:" + ex.getMessage());
                // On a transport or parse error the callback receives 1001 and a null reply, so
                // callers must check the code before using the reply.
                callBack.onLoadData(requestCode, 1001, null);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                cex.printStackTrace();
                LogUtils.e("cancel:" + cex.getMessage());
                // Cancellation reports 1002, also with a null reply.
                callBack.onLoadData(requestCode, 1002, null);
            }

            @Override
            public void onFinished() {
                // Runs after whichever of the three callbacks above fired, and only logs.
                LogUtils.e("finish");
            }
        });
    }


}
