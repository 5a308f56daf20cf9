/*
 * Shows one order identified by the ORDERSID intent extra, and starts its payment or confirmation
 * actions. Every details request ends in a callback that stores the returned list and sends
 * REFRESH to the handler, which fills the views from the first order. A pay click takes one of two
 * routes. One sends message 200, which opens an external card-payment component with a POS code
 * taken from the order or fetched by getSIXCODE. The other sends message 300, which opens
 * ErWeiMaActivity with pay info taken from the order or fetched by saomiaoPay. Those screens
 * report back through onActivityResult, which reloads the details. Fields set during REFRESH
 * (order, finalMOney, isOut, print_state) are read later by the click handlers and network calls.
 */
package com.garrira.postools.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.acker.simplezxing.activity.CaptureActivity;
import com.gc.materialdesign.widgets.Dialog;
import com.garrira.maryuntvlib.bean.BaseReply;
import com.garrira.maryuntvlib.http.HttpRequestCallBack;
import com.garrira.maryuntvlib.utils.GarriraUtils;
import com.garrira.maryuntvlib.view.BaseRecyclerView;
import com.garrira.postools.PosToolsApp;
import com.garrira.postools.R;
import com.garrira.postools.adapter.CouponAdapter;
import com.garrira.postools.adapter.OrderDetasAdapter;
import com.garrira.postools.entity.COUPONBean;
import com.garrira.postools.entity.OrderDetails;
import com.garrira.postools.entity.PRODUCTSBean;
import com.garrira.postools.entity.SIXCODEBean;
import com.garrira.postools.utils.Commutils;
import com.garrira.postools.utils.HttpPostUtils;
import com.garrira.postools.utils.ShareDate;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.List;

public class OrderDetailsActivity extends AutoLayoutActivity {
    /**
     * Read from the intent in getDate. It is sent with every details request and passed on to
     * ErWeiMaActivity.
     */
    private String ORDERSID;
    /**
     * Only ever compared with "query". That value hides the pay button and pay row.
     */
    private String FROM;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.iv_title_image)
    ImageView ivTitleImage;
    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    @Bind(R.id.tv_order_state)
    TextView tvOrderState;
    @Bind(R.id.good_sum_price)
    TextView goodSumPrice;
    @Bind(R.id.tv_consignee)
    TextView tvConsignee;
    @Bind(R.id.tv_consignee_name)
    TextView tvConsigneeName;
    @Bind(R.id.tv_consignee_number)
    TextView tvConsigneeNumber;
    @Bind(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @Bind(R.id.tv_discount_info)
    TextView tvDiscountInfo;
    @Bind(R.id.tv_discount_time)
    TextView tvDiscountTime;
    @Bind(R.id.tv_discount_num)
    TextView tvDiscountNum;
    @Bind(R.id.rl_discount_info)
    RelativeLayout rlDiscountInfo;
    @Bind(R.id.tv_order_mun)
    TextView tvOrderMun;
    @Bind(R.id.tv_order_jiaoyi_num)
    TextView tvOrderJiaoyiNum;
    @Bind(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @Bind(R.id.tv_order_fukuan_time)
    TextView tvOrderFukuanTime;
    @Bind(R.id.btn_pay)
    Button btnPay;
    @Bind(R.id.iv_user_image)
    ImageView ivUserImage;
    @Bind(R.id.rl_shop_info)
    RelativeLayout rlShopInfo;
    @Bind(R.id.id_card)
    TextView idCard;
    @Bind(R.id.rl_idcard_info)
    RelativeLayout rlIdcardInfo;
    @Bind(R.id.tv_username)
    TextView tvUsername;
    @Bind(R.id.rv_order)
    BaseRecyclerView rvOrder;
    @Bind(R.id.rv_coupon)
    BaseRecyclerView rvCoupon;
    @Bind(R.id.rl_all)
    RelativeLayout rlAll;
    @Bind(R.id.sr_order)
    SmartRefreshLayout srOrder;
    @Bind(R.id.tv_latest_time)
    TextView tvLatestTime;
    @Bind(R.id.rl_print)
    RelativeLayout rlPrint;
    @Bind(R.id.tv_print)
    TextView tvPrint;
    @Bind(R.id.rl_out_order)
    RelativeLayout rlOutOrder;
    @Bind(R.id.tv_out_order)
    TextView tvOutOrder;

    /**
     * Points at orderDetails.get(0) after each REFRESH and is null until the first one. Click
     * handlers and payment callbacks read it.
     */
    private OrderDetails order;
    private OrderDetasAdapter orderdetails;
    private List<PRODUCTSBean> goods;
    private List<COUPONBean> coupon;
    /**
     * Replaced as a whole on each successful details reply. hexiaoOrder reads its first element
     * directly rather than through order.
     */
    private List<OrderDetails> orderDetails;
    private CouponAdapter couponAdapter;
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager layoutManager1;
    private Dialog dialog;
    private SIXCODEBean SIXCODE;
    private String posCode;
    /**
     * The refresh layout passed to the pull listener. It stays null until the first pull, so
     * before then the details callbacks have no refresh animation to stop.
     */
    private RefreshLayout header;
    /**
     * Pay info that must be set before message 300 is sent, because that case passes it to
     * ErWeiMaActivity.
     */
    private String erWeiMa;
    /**
     * Final amount string from the order. Requests send it multiplied by 100 and rounded, so
     * "12.34" goes out as "1234".
     */
    private String finalMOney;
    private String THIRDORDERID;
    /**
     * True when the order has a non-empty third-party order id. It decides which pay route btnPay
     * takes and which dialog text rl_print shows.
     */
    private boolean isOut;
    /**
     * Set to "4" or "5" in the settled branch of REFRESH and sent with changeOrderState. It stays
     * empty until a settled order has been shown.
     */
    private String print_state = "";
    /**
     * Used both as a handler message code and as the request code for ErWeiMaActivity, so
     * returning from that screen reloads the order.
     */
    private static final int REFRESH = 100;
    private static final int ERWEIMARESULT = 10086;//二维码结果


    /**
     * Network callbacks send message codes here, so the view work runs on the looper of the thread
     * that built the activity. Returning false lets the Handler's own handleMessage run
     * afterwards.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {


                case REFRESH://刷新订单信息
                    // Hide every conditional view first, and show the price again. The same views
                    // are reused on each refresh, so one shown or hidden for an earlier state
                    // (or by a card payment) would otherwise stay that way.
                    tvOrderPrice.setVisibility(View.VISIBLE);
                    rlIdcardInfo.setVisibility(View.GONE);
                    rlPrint.setVisibility(View.GONE);
                    tvLatestTime.setVisibility(View.GONE);
                    btnPay.setVisibility(View.GONE);
                    idCard.setVisibility(View.GONE);
                    rlPay.setVisibility(View.GONE);

                    tvOrderState.setText("");
                    // Only the first order of the reply is shown. The rest of the list is ignored.
                    order = orderDetails.get(0);
                    String sumPrice = order.getTOTALAMOUNT();
                    String sumcoupon = order.getORDERCOUPONAMOUNT();
                    finalMOney = order.getFINALAMOUNT();
                    THIRDORDERID = order.getTHIRDORDERID();

                    // Null and "" both count as no third-party id. Only a real value shows the
                    // external-number row and sets isOut.
                    if (THIRDORDERID != null && !"".equals(THIRDORDERID)) {
                        isOut = true;
                        tvOutOrder.setText("外部订单号：" + THIRDORDERID);
                        rlOutOrder.setVisibility(View.VISIBLE);
                    } else {
                        isOut = false;
                    }

                    // Only state "0" has further branches. The other listed states just set a
                    // label. State "8" and any unlisted value leave the label empty, because it
                    // was cleared above.
                    switch (order.getORDERSSTATE()) {
                        case "0":
                            // An unsettled order picks its label and controls from PAYMODE. Its
                            // countdown line is decided afterwards.
                            if ("0".equals(order.getSETTLEMENTSTATUS())) {//未结算
                                if ("4".equals(order.getPAYMODE())) {
                                    // Mode "4" in version type "1" with a POS code shows text
                                    // only. Otherwise "query" hides the button, and the button
                                    // appears only when the stored show-button flag is "1".
                                    if ("1".equals(Commutils.getVersionType()) && order.getPOSCODE() != null && !"".equals(order.getPOSCODE())) {//移动端
                                        tvOrderState.setText("请在其他终端完成付款");
                                    } else if ("query".equals(FROM)) {//不显示付款
                                        btnPay.setVisibility(View.GONE);
                                        tvOrderState.setText("未付款");
                                    } else {
                                        if ("1".equals(ShareDate.getShowButton())) {
                                            btnPay.setVisibility(View.VISIBLE);
                                        }
                                        tvOrderState.setText("未付款");
                                    }
                                } else if ("1".equals(order.getPAYMODE())) {//支付宝
                                    tvOrderState.setText("请使用支付宝付款");
                                } else if ("2".equals(order.getPAYMODE())) {
                                    tvOrderState.setText("网店订单，请在线上完成付款");
                                } else if ("3".equals(order.getPAYMODE())) {//通联快捷
                                    tvOrderState.setText("请使用通联快捷付款");
                                } else if ("6".equals(order.getPAYMODE())) {//二维码支付
                                    // For mode "6" with an external id, the pay row replaces the
                                    // price block, and tvOrderState stays empty.
                                    if (isOut) {//客户端的二维码
                                        if ("query".equals(FROM)) {//不显示付款
                                            rlPay.setVisibility(View.GONE);
                                        } else {//显示
                                            rlPay.setVisibility(View.VISIBLE);
                                        }
                                        rlPriceInfo.setVisibility(View.GONE);
                                    } else {//微信
                                        if ("0".equals(Commutils.getVersionType())) {//普通收银
                                            tvOrderState.setText("请在其他终端完成付款");
                                        } else {
                                            if ("query".equals(FROM)) {//不显示付款
                                                btnPay.setVisibility(View.GONE);
                                                tvOrderState.setText("未付款");
                                            } else {//显示
                                                // The button is shown only when the stored flag is
                                                // "1". With any other flag the label still asks for
                                                // a scan, but no button appears.
                                                if ("1".equals(ShareDate.getShowButton())) {
                                                    btnPay.setVisibility(View.VISIBLE);
                                                }
                                                tvOrderState.setText("请使用微信扫描二维码付款");
                                            }
                                        }
                                    }
                                }
                                // The one-hour notice shows for mode "6", for a non-empty
                                // agent-collect number, or for mode "4" with that number exactly
                                // "". For example, mode "4" with a null number fails all three
                                // tests and hides the notice, because "".equals(null) is false.
                                if (order.getPAYMODE() != null && "6".equals(order.getPAYMODE())) {
                                    tvLatestTime.setVisibility(View.VISIBLE);
                                    tvLatestTime.setText("1小时未支付，将关闭订单");
                                } else if (order.getAGENT_COLLECT_ORDERNO() != null && !"".equals(order.getAGENT_COLLECT_ORDERNO())) {
                                    tvLatestTime.setVisibility(View.VISIBLE);
                                    tvLatestTime.setText("1小时未支付，将关闭订单");
                                } else if ("".equals(order.getAGENT_COLLECT_ORDERNO()) && order.getPAYMODE() != null && "4".equals(order.getPAYMODE())) {
                                    tvLatestTime.setVisibility(View.VISIBLE);
                                    tvLatestTime.setText("1小时未支付，将关闭订单");
                                } else {
                                    tvLatestTime.setVisibility(View.GONE);
                                }
                            } else if ("1".equals(order.getSETTLEMENTSTATUS())) {//已结算
                                // For a settled order with an external id, the print row is always
                                // shown as a confirm action and print_state is "4". Without an
                                // external id, print_state is "5" and the row shows only when
                                // ISPAYSHOP is "1".
                                if (isOut) {//本地二维码
                                    tvPrint.setText("确认订单");
                                    tvOrderState.setText("已付款");
                                    print_state = "4";
                                    rlPrint.setVisibility(View.VISIBLE);
                                } else {//tonglian
                                    tvPrint.setText("核销订单");
                                    tvOrderState.setText("尚未核销");
                                    print_state = "5";
                                }

                                btnPay.setVisibility(View.GONE);
                                // INVISIBLE rather than GONE keeps the price's space in the
                                // layout, so nearby views do not shift.
                                tvOrderPrice.setVisibility(View.INVISIBLE);
                                //是否支持打印
                                if ("1".equals(order.getISPAYSHOP())) {
                                    rlPrint.setVisibility(View.VISIBLE);
                                }
                            }
                            break;
                        case "3":
                            tvOrderState.setText("待发货");
                            break;
                        case "4":
                            tvOrderState.setText("已发货");
                            break;
                        case "5":
                            tvOrderState.setText("已成功核销");
                            break;
                        case "6":
                            tvOrderState.setText("订单取消");
                            break;
                        case "7":
                            tvOrderState.setText("退款已申请");
                            break;
                        case "8":
                            break;
                        case "9":
                            tvOrderState.setText("已评价");
                            break;
                        case "10":
                            tvOrderState.setText("退款处理中");
                            break;
                    }

                    tvConsigneeName.setText(order.getCONSIGNEE());
                    tvConsigneeNumber.setText(order.getMOBILEPHONE());
                    // The id-card row appears only when the order's comment field is exactly
                    // "TSQT". Both views are hidden otherwise, so an earlier order's number cannot
                    // linger.
                    if ("TSQT".equals(order.getCOMMENTS())) {//显示身份证信息
                        idCard.setVisibility(View.VISIBLE);
                        rlIdcardInfo.setVisibility(View.VISIBLE);
                        idCard.setText("身份证号: " + order.getUI_IDCARD());
                    } else {
                        rlIdcardInfo.setVisibility(View.GONE);
                        idCard.setVisibility(View.GONE);
                    }

                    goods = order.getPRODUCTS();
                    coupon = order.getCOUPON();

                    tvUsername.setText(ShareDate.getShopName());
                    // New adapters are built on each refresh, so the lists always show the current
                    // goods and coupons.
                    orderdetails = new OrderDetasAdapter(rvOrder, goods);
                    rvOrder.setAdapter(orderdetails);
                    //填充总价等数据
                    goodSumPrice.setText(sumPrice);
                    // The coupon amount gets a "- " prefix so it reads as a deduction. For
                    // example, "5.00" is shown as "- 5.00".
                    goodPriceFav.setText("- " + sumcoupon);
                    goodPriceReally.setText(finalMOney);

                    tvOrderPrice.setText(finalMOney);

                    //填充优惠券
                    couponAdapter = new CouponAdapter(rvCoupon, coupon);
                    rvCoupon.setAdapter(couponAdapter);

                    //填充订单号
                    tvOrderMun.setText("订单编号: " + order.getORDERSNO());

                    // substring keeps the first 19 characters of the timestamp. A null or shorter
                    // value throws, the exception is caught, and the label keeps its previous
                    // text.
                    try {
                        tvOrderCreateTime.setText("订单创建时间: " + order.getCREATETIME().substring(0, 19));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //填充订单付款时间
                    if (!"".equals(order.getBUYTIME()) && order.getBUYTIME() != null) {
                        // This line is reached only for a non-null, non-empty BUYTIME. The
                        // 19-character cut below follows the same rule as the creation time.
                        tvOrderFukuanTime.setVisibility(View.VISIBLE);
                        try {
                            tvOrderFukuanTime.setText("订单付款时间: " + order.getBUYTIME().substring(0, 19));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        tvOrderFukuanTime.setVisibility(View.GONE);
                    }
                    // The whole detail block is made visible only after every field has been
                    // filled.
                    rlAll.setVisibility(View.VISIBLE);
                    break;

                // Opens an external payment component by package and class name. If that component
                // is not installed, startActivityForResult throws, and the catch shows a toast
                // instead.
                case 200://支付
                    Intent payIntent = new Intent();
                    payIntent.setComponent(new ComponentName(
                            "com.landicorp.android.allinpay",
                            "com.landicorp.android.allinpay.MainActivity"));
                    payIntent.putExtra("transName", "云账户订单支付");//云账户

                    // The three parts are joined with "||". For example, posCode "P", order "N"
                    // and no coupons give "P||N||无". Otherwise the number of the first coupon is
                    // used.
                    payIntent.putExtra("orderNum", posCode + "||" + order.getORDERSNO() + "||" + (coupon.size() <= 0 ? "无" : coupon.get(0).getCOUPONNO()));

                    // The views are changed only if the launch succeeded. The result comes back to
                    // onActivityResult under request code 0.
                    try {
                        startActivityForResult(payIntent, 0);
                        rlAll.setVisibility(View.VISIBLE);
                        tvOrderPrice.setVisibility(View.GONE);
                        btnPay.setVisibility(View.GONE);
                    } catch (Exception e) {
                        GarriraUtils.showToast(PosToolsApp.getContext(), "请使用POS设备");
                    }
                    break;

                // Opens the QR screen with the current pay info and the order's id, customer and
                // amount.
                case 300://二维码
                    Intent intent = new Intent(OrderDetailsActivity.this, ErWeiMaActivity.class);
                    intent.putExtra("code", erWeiMa);
                    intent.putExtra("ORDERSID", ORDERSID);
                    intent.putExtra("CUSTOMERID", order.getCUSTOMERID());
                    intent.putExtra("money", order.getFINALAMOUNT());
                    // The REFRESH request code makes onActivityResult reload the order whatever
                    // result the QR screen returns.
                    startActivityForResult(intent, REFRESH);
                    break;
            }
            return false;
        }
    });
    @Bind(R.id.tv_order_price)
    TextView tvOrderPrice;
    @Bind(R.id.good_money)
    TextView goodMoney;
    @Bind(R.id.good_money_fav)
    TextView goodMoneyFav;
    @Bind(R.id.good_price_fav)
    TextView goodPriceFav;
    @Bind(R.id.good_money_really)
    TextView goodMoneyReally;
    @Bind(R.id.good_price_really)
    TextView goodPriceReally;
    @Bind(R.id.rl_pay_info)
    RelativeLayout rlPayInfo;
    @Bind(R.id.rl_price_info)
    RelativeLayout rlPriceInfo;
    @Bind(R.id.rl_pay)
    RelativeLayout rlPay;
    @Bind(R.id.tv_phone)
    TextView tvPhone;


    /**
     * bind must run before getDate and initDate, because the details response ends up writing to
     * the bound views. That REFRESH work is handled through the looper after onCreate returns, so
     * the layout managers set below are already in place.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        //获取参数
        getDate();
        //初始化数据
        initDate();
        title.setText("订单详情");

        layoutManager = new LinearLayoutManager(OrderDetailsActivity.this, LinearLayoutManager.VERTICAL, false);
        layoutManager1 = new LinearLayoutManager(OrderDetailsActivity.this, LinearLayoutManager.VERTICAL, false);
        rvOrder.setLayoutManager(layoutManager);
        rvCoupon.setLayoutManager(layoutManager1);

        srOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The layout is kept so the next details callback can stop its refresh animation.
                // A pull reloads without the loading dialog.
                header = refreshlayout;
                getOrderDetails(false);
            }
        });
    }

    /**
     * 扫码支付
     */
    private void saomiaoPay() {
        // Requests pay info for this order. Only a 200 reply with a non-empty PAYINFO leads on to
        // message 300. Other states show the server's message, and a null reply shows the network
        // error text.
        HttpPostUtils.getErWeiMa(new HttpRequestCallBack() {
            @Override
            public void onLoadData(int TAG, int resultCode, BaseReply reply) {
                if (reply != null) {
                    if (reply.getState() == 200 && reply.getRealData() != null) {
                        SIXCODE = (SIXCODEBean) reply.getRealData();
                        erWeiMa = SIXCODE.getPAYINFO();

                        // A 200 reply whose PAYINFO is null or empty counts as a failure, so
                        // ErWeiMaActivity is never opened without a code.
                        if (erWeiMa != null && !"".equals(erWeiMa)) {
                            handler.sendEmptyMessage(300);
                        } else {
                            GarriraUtils.showToast(PosToolsApp.getContext(), "二维码生成失败");
                        }
                    } else {
                        GarriraUtils.showToast(PosToolsApp.getContext(), reply.getMsg());
                    }
                } else {
                    GarriraUtils.showToast(PosToolsApp.getContext(), getString(R.string.network_error));
                }
            }
        }, this, 650, order.getORDERSNO(), order.getUSERID(), "" + Math.round(Double.parseDouble(finalMOney) * 100));
    }

    /**
     * 微信支付
     */
    private void weixinPay() {
        // Opens the scanner under request code 61680. onActivityResult sends its SCAN_RESULT to
        // the server.
        GarriraUtils.showToast(PosToolsApp.getContext(), "进入微信支付");
        Intent intent1 = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent1, 61680);
    }

    private void initDate() {
        // The first load shows the loading dialog. Later pulls pass false instead.
        getOrderDetails(true);
    }

    public void getDate() {
        // Both extras are null when the caller did not set them. FROM being null simply fails
        // every "query" test.
        Intent intent = getIntent();
        ORDERSID = intent.getStringExtra("ORDERSID");
        FROM = intent.getStringExtra("FROM");
    }

    /**
     * 获取第三方支付码
     */
    private void getSIXCODE(String sumPrice) {
        // Fetches a POS pay code. On success it stores the code and sends message 200 to launch
        // card payment. The amount goes out multiplied by 100, the same as in saomiaoPay.
        HttpPostUtils.getOrderSIXCODE(new HttpRequestCallBack() {
            @Override
            public void onLoadData(int TAG, int resultCode, BaseReply reply) {
                if (reply != null) {
                    if (reply.getState() == 200) {
                        SIXCODE = (SIXCODEBean) reply.getRealData();
                        if (SIXCODE != null) {
                            posCode = SIXCODE.getPAYCODE();
                            handler.sendEmptyMessage(200);
                        } else {
                            GarriraUtils.showToast(PosToolsApp.getContext(), "订单信息获取失败");
                        }

                    } else {
                        String massage;
                        // Everything up to and including the first colon is dropped from the error
                        // text, so a reply message of "code:text" is shown as "text".
                        if (reply.getMsg().contains(":")) {
                            massage = reply.getMsg().substring(reply.getMsg().indexOf(":") + 1, reply.getMsg().length());
                        } else {
                            massage = reply.getMsg();
                        }
                        GarriraUtils.showToast(PosToolsApp.getContext(), massage);
                    }
                } else {
                    GarriraUtils.showToast(PosToolsApp.getContext(), getString(R.string.network_error));
                }
            }
        }, this, 500, order.getORDERSNO(), order.getUSERID(), "" + Math.round(Double.parseDouble(sumPrice) * 100));
    }

    /**
     * Pay clicks reuse a code already on the order when there is one, and request a new one
     * otherwise. With isOut set the QR route is always taken. Without it, version type "0" takes
     * the card route through message 200, and any other version takes the QR route.
     */
    @OnClick({R.id.btn_pay, R.id.back, R.id.rl_print, R.id.rl_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay://支付
                if (isOut) {//二维码
                    if (order != null && order.getPAYINFO() != null && !"".equals(order.getPAYINFO())) {
                        erWeiMa = order.getPAYINFO();
                        handler.sendEmptyMessage(300);
                    } else {
                        saomiaoPay();
                    }
                } else {
                    // Version type "0" pays by card. A POS code stored on the order skips the
                    // getSIXCODE request.
                    if ("0".equals(Commutils.getVersionType())) {//普通收银
                        if (order != null && order.getPOSCODE() != null && !"".equals(order.getPOSCODE())) {
                            posCode = order.getPOSCODE();
                            handler.sendEmptyMessage(200);
                        } else {
                            getSIXCODE(finalMOney);
                        }
                    } else {//移动端
                        if (order != null && order.getPAYINFO() != null && !"".equals(order.getPAYINFO())) {
                            erWeiMa = order.getPAYINFO();
                            handler.sendEmptyMessage(300);
                        } else {
                            saomiaoPay();
                        }
                    }
                }
                break;
            case R.id.rl_pay://支付
                if (order != null && order.getPAYINFO() != null && !"".equals(order.getPAYINFO())) {
                    erWeiMa = order.getPAYINFO();
                    handler.sendEmptyMessage(300);
                } else {
                    saomiaoPay();
                }
                break;
            case R.id.rl_print://核销订单
                //是否确认核销订单？
                if (isOut) {
                    // The dialog wording follows isOut. Accepting it calls hexiaoOrder, which
                    // sends print_state, so the text shown and the state sent come from the same
                    // refresh.
                    dialog = new Dialog(this, "确认订单", "是否确认订单?");
                } else {
                    dialog = new Dialog(this, "核销订单", "确定核销订单?");
                }
                dialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hexiaoOrder();
                    }
                });
                btnPay.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return false;
                    }
                });
                dialog.addCancelButton("取消");
                dialog.show();
                dialog.getButtonAccept().setText("确定");
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 核销订单
     */
    private void hexiaoOrder() {
        // Shows a loading dialog, then asks the server to change the order's state and reloads the
        // order on any reply.
        GarriraUtils.showLoadingDialog(this);

        // Falls back to "0" when the order has no coupon or any step of the lookup throws. The
        // empty catch keeps a missing coupon from stopping the request.
        String COUPONID = "0";
        try {
            if (orderDetails.get(0) != null && orderDetails.get(0).getCOUPON().size() > 0
                    && orderDetails.get(0).getCOUPON().get(0) != null
                    && orderDetails.get(0).getCOUPON().get(0).getID() != null) {
                COUPONID = orderDetails.get(0).getCOUPON().get(0).getID();
            }
        } catch (Exception e) {
        }

        HttpPostUtils.changeOrderState(new HttpRequestCallBack() {
            @Override
            public void onLoadData(int TAG, int resultCode, BaseReply reply) {
                if (reply != null) {
                    // Any non-null reply triggers a reload, whatever its state. The refreshed view
                    // then shows whether the change took effect.
                    getOrderDetails(false);
                    GarriraUtils.hideLoadingDialog();
                } else {
                    GarriraUtils.hideLoadingDialog();
                    GarriraUtils.showToast(PosToolsApp.getContext(), "核销失败");
                }
            }
        }, 600, orderDetails.get(0).getORDERSID(), COUPONID, orderDetails.get(0).getCUSTOMERID(), print_state);

    }

    /**
     * 刷卡返回
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Request code 0 is the card payment, REFRESH is the QR screen and 61680 is the scanner.
        // Any other request code only reaches the super call.
        switch (requestCode) {
            case 0:
                switch (resultCode) {
                    case RESULT_OK:
                        // After a successful card payment, the pay state is reported first.
                        // getOrderDetails1 then reloads whatever that call returns, and warns if
                        // the order does not look settled.
                        HttpPostUtils.upDateOrderPayState(new HttpRequestCallBack() {
                            @Override
                            public void onLoadData(int TAG, int resultCode, BaseReply reply) {
                                getOrderDetails1(true);
                            }
                        }, 900, order.getORDERSNO(), order.getORDERSID());
                        break;
                    case RESULT_CANCELED:
                        //支付失败
                        if (data != null) {
                            // The external app's failure reason is shown only when it supplied
                            // one. The order is reloaded in either case.
                            String failedReason = data.getStringExtra("reason");
                            if (failedReason != null) {
                                GarriraUtils.showToast(PosToolsApp.getContext(), failedReason);
                                Log.i("失败", "onActivityResult: " + failedReason);
                            }
                        }
                        getOrderDetails(true);
                        break;
                }
                break;
            case REFRESH://刷新页面。。。
                getOrderDetails(true);
                break;
            case 61680:
                switch (resultCode) {
                    case RESULT_OK:
                        // The scan result is sent with the order number, user and amount times
                        // 100. The callback is empty, so no reload follows this request.
                        if (data != null) {
                            //提交扫描结果
                            HttpPostUtils.weixinPay(new HttpRequestCallBack() {
                                @Override
                                public void onLoadData(int TAG, int resultCode, BaseReply reply) {

                                }
                            }, this, 560, order.getORDERSNO(), order.getUSERID(), "" + Math.round(Double.parseDouble(finalMOney) * 100), data.getStringExtra("SCAN_RESULT"));
                        }
                        break;
                }
                break;
        }
        // super is called after every branch, so the request code is also passed to the Activity
        // base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Same request as getOrderDetails, but used after card payment. If the reloaded order is not
     * state "0" with settlement status "1", it shows a toast saying the order update failed, and
     * then refreshes the view anyway.
     */
    private void getOrderDetails1(boolean showLoad) {//订单详情
        HttpPostUtils.getOrderDetails(new HttpRequestCallBack() {
            @Override
            public void onLoadData(int TAG, int resultCode, BaseReply reply) {
                if (header != null) {
                    header.finishRefresh();
                }
                if (reply != null) {
                    if (reply.getRealData() != null && reply.getState() == 200) {
                        orderDetails = (List<OrderDetails>) reply.getRealData();
                        // The check reads the new list before REFRESH runs, so it judges the
                        // reloaded order rather than the one shown before payment.
                        if (!"0".equals(orderDetails.get(0).getORDERSSTATE()) || !"1".equals(orderDetails.get(0).getSETTLEMENTSTATUS())) {
                            GarriraUtils.showToast(PosToolsApp.getContext(), getString(R.string.order_update_fail));
                        }
                        handler.sendEmptyMessage(REFRESH);
                    }
                }
            }
        }, this, 500, ORDERSID, "", showLoad);
    }

    /**
     * The refresh animation stops on every callback, including a null or failed reply. Only a 200
     * reply with data replaces orderDetails and redraws the view.
     */
    private void getOrderDetails(boolean showLoad) {//订单详情
        HttpPostUtils.getOrderDetails(new HttpRequestCallBack() {
            @Override
            public void onLoadData(int TAG, int resultCode, BaseReply reply) {
                if (header != null) {
                    header.finishRefresh();
                }

                if (reply != null) {
                    if (reply.getRealData() != null && reply.getState() == 200) {
                        orderDetails = (List<OrderDetails>) reply.getRealData();
                        //更新订单
                        handler.sendEmptyMessage(REFRESH);
                    }
                }
            }
        }, this, 500, ORDERSID, "", showLoad);
    }
}
