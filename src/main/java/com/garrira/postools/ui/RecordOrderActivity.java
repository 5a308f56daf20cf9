/*
 * Screen for entering an order: the user picks a goods category, types an amount and an order
 * number or fills both from a scanned QR code, gets a coupon, then submits. initView prefills the
 * order number with today's date, filters the amount input, and loads categories over HTTP, and
 * the handler's message 100 stores them for the picker and reveals two rows. Camera-permission
 * requests 300 and 400 open CaptureActivity. onActivityResult sends result 300 on to
 * DiscountCouponActivity and writes result 400 into the input fields, while COUPON results set the
 * coupon state that the print action needs. Any amount edit clears the chosen coupon.
 */
package com.garrira.postools.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.acker.simplezxing.activity.CaptureActivity;
import com.garrira.maryuntvlib.bean.BaseReply;
import com.garrira.maryuntvlib.http.HttpRequestCallBack;
import com.garrira.maryuntvlib.utils.GarriraUtils;
import com.garrira.postools.R;
import com.garrira.postools.entity.OrdersID;
import com.garrira.postools.entity.ShopTypeList;
import com.garrira.postools.ui.dialog.BottomPopUpDialog;
import com.garrira.postools.utils.HttpPostUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecordOrderActivity extends AutoLayoutActivity {
    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    String[] species;
    @Bind(R.id.rl_discount_info)
    RelativeLayout rlDiscountInfo;
    @Bind(R.id.tv_wbdd)
    TextView tvWbdd;
    @Bind(R.id.et_orderno)
    EditText etOrderno;
    @Bind(R.id.rl_orderon)
    RelativeLayout rlOrderon;
    @Bind(R.id.rl_orders)
    RelativeLayout rlOrders;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.rl_money)
    RelativeLayout rlMoney;
    @Bind(R.id.iv_title_image)
    ImageView ivTitleImage;
    @Bind(R.id.tv_shop_species)
    TextView tvShopSpecies;
    @Bind(R.id.rl_select_shop)
    RelativeLayout rlSelectShop;
    @Bind(R.id.rl_rec_order)
    RelativeLayout rlRecOrder;
    @Bind(R.id.rl_print)
    RelativeLayout rlPrint;
    @Bind(R.id.rl_scan_code)
    RelativeLayout rlScanCode;
    @Bind(R.id.scan_code)
    RelativeLayout scanCode;
    @Bind(R.id.scan_waibu_code)
    RelativeLayout scanWaibuCode;
    @Bind(R.id.bt_youhuiquan)
    Button btYouhuiquan;
    @Bind(R.id.tv_discount_info)
    TextView tvDiscountInfo;
    @Bind(R.id.tv_discount_num)
    TextView tvDiscountNum;
    /**
     * types and array_type are filled from goodsType in handler case 100; array_type feeds the
     * category picker and stays null until a non-empty list has loaded.
     */
    private List<ShopTypeList.ListBean> types;
    private ShopTypeList goodsType;
    private ShopTypeList.ListBean[] array_type;
    /**
     * An empty string means no coupon is chosen. The print action refuses to submit while it is
     * empty, and it is reset on every amount edit and whenever the category picker opens.
     */
    private String COUPONNO = "";
    /**
     * Set from the picker's tag, next to CATEGORYCODE from its value; the code must be non-empty
     * before scanning a customer code.
     */
    private String CATEGORYNAME;
    private String CATEGORYCODE;
    /**
     * Amount captured when the scan row is clicked and forwarded later as PRODUCTPRICE after scan
     * 300 returns; money1 is read separately at print time.
     */
    private String money;
    private String money1;
    private String couponNo2;
    /**
     * Coupon value from DiscountCouponActivity, -1 if that extra is absent; it is sent to
     * createOreder as a string.
     */
    private int DENOMINATION;
    private String customerId = "";
    /**
     * Stays empty unless an external QR was scanned; then it holds that code's whole first part,
     * prefix included, and is passed to createOreder.
     */
    private String rmisOrdersId = "";
    /**
     * Used as the request code to DiscountCouponActivity and also as the result code expected back
     * from it.
     */
    private static final int COUPON = 100;
    /**
     * Shared by both camera requests. The requestCode passes straight into startActivityForResult,
     * so onActivityResult sees 300 or 400 and knows which scan finished.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。
            // 这里的 requestCode 就是申请时设置的 requestCode。
            // 和在 onActivityResult() 得到的 requestCode 一样。
            startActivityForResult(new Intent(RecordOrderActivity.this, CaptureActivity.class), requestCode);
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (requestCode == 300 || requestCode == 400) {
                GarriraUtils.showToast(RecordOrderActivity.this,
                        "请在设置-应用中允许应用相机权限");
            }
        }
    };

    /**
     * The Callback returns false, so the Handler's own handleMessage also runs after this switch.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Relies on goodsType having been set by the category callback before it sent
                    // message 100.
                    types = goodsType.getList();
                    array_type = types.toArray(new ShopTypeList.ListBean[types.size()]);
                    // These two rows become visible only after a non-empty category list has
                    // arrived.
                    rlRecOrder.setVisibility(View.VISIBLE);
                    rlPrint.setVisibility(View.VISIBLE);
                    break;
                case 300:
                    finish();
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rec_order);
        // Must come before any field use below, since the @Bind fields are null until ButterKnife
        // fills them.
        ButterKnife.bind(this);
        title.setText("订单录入");
        species = new String[]{"种类1", "种类2"};

        initView();
    }


    private void initView() {
        // Eight digits, year then month then day, used as the default order number until the user
        // or a scan replaces it.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");//设置日期格式
        etOrderno.setText(df.format(new Date()));


        // Calling setText inside onTextChanged runs the watcher again on the new text, so each
        // rewrite below is checked once more. Every path ends by clearing a chosen coupon,
        // including the nested call after a rewrite.
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Keeps at most two digits after the point: for "12.345", indexOf is 2 and 6 -
                    // 1 - 2 = 3 > 2, so the text becomes subSequence(0, 5) = "12.34" with the
                    // cursor at the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etMoney.setText(s);
                        etMoney.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the point; s is updated too, so
                // the checks below see "0.".
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etMoney.setText(s);
                    etMoney.setSelection(2);
                }

                // A leading zero may only be followed by a point: "05" is cut back to "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etMoney.setText(s.subSequence(0, 1));
                        etMoney.setSelection(1);
                    } else {
                        if (!"".equals(COUPONNO)) {
                            COUPONNO = "";
                            customerId = "";
                            rlDiscountInfo.setVisibility(View.GONE);
                        }

                    }
                } else {
                    // Reached for any amount not starting with "0", or for a plain "0", including
                    // the nested call after the rewrite above.
                    if (!"".equals(COUPONNO)) {
                        COUPONNO = "";
                        customerId = "";
                        rlDiscountInfo.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        HttpPostUtils.getShopTypeList(new HttpRequestCallBack() {
            @Override
            public void onLoadData(int requestCode, int resultCode, BaseReply baseReply) {
                // Needs a reply, a payload and state 200; anything else, including a null reply,
                // shows the network-error toast.
                if (baseReply != null && baseReply.getRealData() != null && baseReply.getState() == 200) {
                    goodsType = (ShopTypeList) baseReply.getRealData();
                    // With an empty list no message is sent, so array_type stays null and the two
                    // rows are not revealed.
                    if (goodsType.getList().size() > 0) {
                        handler.sendEmptyMessage(100);
                    } else {
                        GarriraUtils.showToast(RecordOrderActivity.this, "没有商品类型,请添加");
                    }
                } else {
                    GarriraUtils.showToast(RecordOrderActivity.this, getString(R.string.network_error));
                }
            }
        }, this, 100, false);
    }

    @OnClick({R.id.rl_select_shop, R.id.rl_scan_code, R.id.bt_youhuiquan, R.id.back, R.id.rl_print, R.id.scan_waibu_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_scan_code:
                money = etMoney.getText().toString();

                // An amount ending in a point such as "12." is rejected. The length check runs
                // first so that substring never sees an empty string.
                if (money.length() > 0 && ".".equals(money.substring(money.length() - 1, money.length()))) {
                    GarriraUtils.showToast(RecordOrderActivity.this, "请输入正确的金额");
                } else if (money.length() < 1) {
                    GarriraUtils.showToast(RecordOrderActivity.this, "请输入金额");
                } else if (CATEGORYCODE == null || "".equals(CATEGORYCODE)) {
                    GarriraUtils.showToast(RecordOrderActivity.this, "请选择商品分类");
                } else {

                    // On grant, the listener starts CaptureActivity with request code 300; the
                    // result arrives in onActivityResult.
                    AndPermission.with(this)
                            .requestCode(300)
                            .permission(Permission.CAMERA)
                            .callback(listener)
                            .start();
                }
                break;
            case R.id.rl_print:
                final String Torderno = etOrderno.getText().toString();
                money1 = etMoney.getText().toString();

                // Checks run in this order: order number, then amount, then coupon. The category
                // is not checked here, so a null CATEGORYCODE can reach the request.
                if (Torderno.length() < 1) {
                    GarriraUtils.showToast(RecordOrderActivity.this, "请输入外部订单号");
                } else if (money1.length() < 1) {
                    GarriraUtils.showToast(RecordOrderActivity.this, "请输入金额");
                } else if ("".equals(COUPONNO)) {
                    GarriraUtils.showToast(RecordOrderActivity.this, "请选择优惠券");
                } else {
                    // On state 200, opens OrderDetailsActivity with FROM set to REC_ORDER and the
                    // new ORDERSID, then finishes this screen. Any other state shows the server's
                    // message.
                    HttpPostUtils.createOreder(new HttpRequestCallBack() {
                        @Override
                        public void onLoadData(int requestCode, int resultCode, BaseReply baseReply) {
                            if (baseReply != null) {
                                if (baseReply.getState() == 200) {
                                    // Casts the payload to OrdersID; createOreder's reply is
                                    // expected to carry that type on success.
                                    OrdersID ordersID = (OrdersID) baseReply.getRealData();
                                    Intent intent = new Intent(
                                            RecordOrderActivity.this, OrderDetailsActivity.class);
                                    intent.putExtra("FROM","REC_ORDER");
                                    intent.putExtra("ORDERSID", ordersID.getOrdersId());
                                    startActivity(intent);
                                    finish();
                                } else {
                                    GarriraUtils.showToast(RecordOrderActivity.this, baseReply.getMsg());
                                }
                            } else {
                                GarriraUtils.showToast(RecordOrderActivity.this, getString(R.string.network_error));
                            }
                        }
                    }, this, 100, Torderno, customerId, COUPONNO, money1, DENOMINATION + "",
                            CATEGORYNAME, CATEGORYCODE, rmisOrdersId, true);
                }
                break;
            case R.id.scan_waibu_code:
                // Unlike request 300, scanning an external code needs no amount or category first,
                // since the scan fills the amount itself.
                AndPermission.with(this)
                        .requestCode(400)
                        .permission(Permission.CAMERA)
                        .callback(listener)
                        .start();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.rl_select_shop:
                // The coupon is cleared before picking because a new category may not match the
                // coupon already chosen.
                COUPONNO = "";
                customerId = "";
                rlDiscountInfo.setVisibility(View.GONE);
                BottomPopUpDialog.Builder builder = new BottomPopUpDialog.Builder();
                builder.setDialogData(array_type)
                        .setCallBackDismiss(true) //列表点击回调，关闭弹框
                        .setItemLineColor(R.color.line_color) //分割线颜色
                        .setItemOnListener(new BottomPopUpDialog.BottomPopDialogOnClickListener() {
                            @Override
                            public void onDialogClick(String tag, String value) {
                                // tag is the shown name, kept as CATEGORYNAME; value is kept as
                                // CATEGORYCODE for the scan and the order request.
                                tvShopSpecies.setText(tag);
                                CATEGORYCODE = value;
                                CATEGORYNAME = tag;
                            }
                        })
                        .show(getSupportFragmentManager(), "tag");
                break;
            case R.id.bt_youhuiquan:
                // Opened here without scan extras. The coupon comes back through the COUPON branch
                // of onActivityResult, like the one reached through scan 300.
                startActivityForResult(new Intent(this, DiscountCouponActivity.class), COUPON);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case COUPON:
                switch (resultCode) {
                    // The coupon is applied only when DiscountCouponActivity returns result code
                    // COUPON, not RESULT_OK; any other result leaves the coupon state unchanged.
                    case COUPON:
                        if (data != null) {
                            DENOMINATION = data.getIntExtra("DENOMINATION", -1);
                            customerId = data.getStringExtra("customerId");
                            COUPONNO = data.getStringExtra("COUPONNO");
                            couponNo2 = data.getStringExtra("couponNo2");
                            // With the -1 default, a result lacking DENOMINATION would show "-1
                            // 元".
                            tvDiscountInfo.setText(DENOMINATION + " 元");
                            tvDiscountNum.setText("券号  " + couponNo2);
                            rlDiscountInfo.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 300:
                switch (resultCode) {
                    case RESULT_OK:
                        if (data != null) {
                            Intent intent = new Intent(RecordOrderActivity.this, DiscountCouponActivity.class);
                            // 准备好待发送的数据。
                            intent.putExtra("userQrCode", data.getStringExtra("SCAN_RESULT"));
                            intent.putExtra("PRODUCTPRICE", money);
                            intent.putExtra("CODE", CATEGORYCODE);
                            // Chains into the coupon screen with the same COUPON request code, so
                            // its answer lands in the COUPON branch above.
                            startActivityForResult(intent, COUPON);
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 400:
                switch (resultCode) {
                    case RESULT_OK:
                        if (data != null) {
                            String result = data.getStringExtra("SCAN_RESULT");

                            // The external QR must hold exactly two parts separated by "___": an
                            // order id of at least two characters and a total amount. Anything
                            // else shows an error.
                            if (!TextUtils.isEmpty(result) && result.contains("___")) {
                                String [] results = result.split("___");

                                // For "XY1001___25.5" split gives {"XY1001", "25.5"}. "A___B___C"
                                // gives three parts and is rejected, and so is "XY1___", because
                                // split drops the trailing empty part and leaves one.
                                if (results.length == 2 && results[0].length() >= 2){
                                    rmisOrdersId = results[0];
                                    String totalAmount = results[1];

                                    // Drops the first two characters: "XY1001" becomes "1001". The
                                    // length check above keeps this substring in range.
                                    String thirdOrderId = rmisOrdersId.substring(2,rmisOrdersId.length());

                                    etOrderno.setText(thirdOrderId);
                                    // Turning off focus keeps the keyboard from editing the
                                    // scanned values afterwards.
                                    etOrderno.setFocusable(false);

                                    // This setText runs the amount watcher, so any chosen coupon
                                    // is cleared and more than two decimals are cut, as with typed
                                    // input.
                                    etMoney.setText(totalAmount);
                                    etMoney.setFocusable(false);
                                }else{
                                    GarriraUtils.showToast(RecordOrderActivity.this, "二维码有误");
                                }
                            }else{
                                GarriraUtils.showToast(RecordOrderActivity.this, "二维码有误");
                            }

                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a touch-down can hide the keyboard. The touch is still passed on normally
        // afterwards, so taps on other views keep working.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // hideSoftInputFromWindow needs the focused view's window token; v is non-null
                // here because isShouldHideInput returns true only for a non-null EditText.
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /*
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            // Builds the focused EditText's box from its on-screen position and size: at (100,
            // 300) with size 400 x 80 it spans x 100 to 500 and y 300 to 380.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            // With that box, a touch at (450, 350) is inside and keeps the keyboard, while (450,
            // 400) is outside and hides it. Edges count as inside.
            if (event.getX() >= left && event.getX() <= right && event.getY() >= top && event.getY() <= bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
