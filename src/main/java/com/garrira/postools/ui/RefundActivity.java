/*
 * Looks up one order by its external order number, typed into the search box or read from a
 * scanned code, and shows its buyer, goods, coupons, amounts and times so the user can send a
 * refund for it. queryOrder's callback stores the returned list in orderDetails and sends message
 * 100. The handler copies the first entry into order and fills the views, and tuikuan reads order
 * for the refund request, so a successful query has to come before a refund. Scanning runs a
 * camera permission request with code 400, then the capture activity, then onActivityResult, which
 * parses the scan and runs the same query as a typed search.
 */
package com.garrira.postools.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.garrira.postools.R;
import com.garrira.postools.adapter.CouponAdapter;
import com.garrira.postools.adapter.OrderDetasAdapter;
import com.garrira.postools.entity.COUPONBean;
import com.garrira.postools.entity.OrderDetails;
import com.garrira.postools.entity.PRODUCTSBean;
import com.garrira.postools.utils.HttpPostUtils;
import com.garrira.postools.utils.ShareDate;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.List;

/**
 * 退款页面 {@link Activity}
 **/
public class RefundActivity extends AutoLayoutActivity {
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.et_seach)
	EditText etSeach;
	@Bind(R.id.tv_out_order)
	TextView tvOutOrder;
	@Bind(R.id.tv_consignee)
	TextView tvConsignee;
	@Bind(R.id.tv_consignee_name)
	TextView tvConsigneeName;
	@Bind(R.id.tv_phone)
	TextView tvPhone;
	@Bind(R.id.tv_consignee_number)
	TextView tvConsigneeNumber;
	@Bind(R.id.id_card)
	TextView idCard;
	@Bind(R.id.tv_username)
	TextView tvUsername;
	@Bind(R.id.good_money)
	TextView goodMoney;
	@Bind(R.id.good_sum_price)
	TextView goodSumPrice;
	@Bind(R.id.good_money_fav)
	TextView goodMoneyFav;
	@Bind(R.id.good_price_fav)
	TextView goodPriceFav;
	@Bind(R.id.good_money_really)
	TextView goodMoneyReally;
	@Bind(R.id.good_price_really)
	TextView goodPriceReally;
	@Bind(R.id.tv_latest_time)
	TextView tvLatestTime;
	@Bind(R.id.tv_discount_info)
	TextView tvDiscountInfo;
	@Bind(R.id.tv_discount_time)
	TextView tvDiscountTime;
	@Bind(R.id.tv_discount_num)
	TextView tvDiscountNum;
	@Bind(R.id.tv_order_mun)
	TextView tvOrderMun;
	@Bind(R.id.tv_order_jiaoyi_num)
	TextView tvOrderJiaoyiNum;
	@Bind(R.id.tv_order_create_time)
	TextView tvOrderCreateTime;
	@Bind(R.id.tv_order_fukuan_time)
	TextView tvOrderFukuanTime;
	@Bind(R.id.iv_title_image)
	ImageView ivTitleImage;
	@Bind(R.id.back)
	RelativeLayout back;
	@Bind(R.id.toolbar)
	RelativeLayout toolbar;
	@Bind(R.id.iv_search)
	ImageView ivSearch;
	@Bind(R.id.rl_re_scan_code)
	RelativeLayout rlScanCode;
	@Bind(R.id.rl_edu)
	RelativeLayout rlEdu;
	@Bind(R.id.rl_out_order)
	RelativeLayout rlOutOrder;
	@Bind(R.id.rl_user_info)
	RelativeLayout rlUserInfo;
	@Bind(R.id.rl_idcard_info)
	RelativeLayout rlIdcardInfo;
	@Bind(R.id.iv_user_image)
	ImageView ivUserImage;
	@Bind(R.id.rl_shop_info)
	RelativeLayout rlShopInfo;
	@Bind(R.id.rv_order)
	BaseRecyclerView rvOrder;
	@Bind(R.id.rl_pay_info)
	RelativeLayout rlPayInfo;
	@Bind(R.id.rv_coupon)
	BaseRecyclerView rvCoupon;
	@Bind(R.id.rl_discount_info)
	RelativeLayout rlDiscountInfo;
	@Bind(R.id.rl_refund)
	RelativeLayout rlRefund;
	@Bind(R.id.sv_all)
	ScrollView svAll;
	@Bind(R.id.tv_tuikuan_info)
	TextView tvTuikuanInfo;
	@Bind(R.id.tv_tuikuan)
	TextView tvTuikuan;
	/**
	 * This adapter and couponAdapter are replaced with new ones each time the handler shows an
	 * order, so they hold that order's goods and coupons.
	 */
	private OrderDetasAdapter orderdetails;
	private LinearLayoutManager layoutManager;
	/**
	 * Written by queryOrder's callback just before message 100 is sent; the handler reads only the
	 * element at index 0.
	 */
	private List<OrderDetails> orderDetails;
	/**
	 * Stays null until the handler shows an order; tuikuan reads its amount and ids, and the next
	 * successful query replaces it.
	 */
	private OrderDetails order; //每个订单
	private List<COUPONBean> coupon; //优惠券实体类
	private List<PRODUCTSBean> goods; //订单商品的实体类
	private CouponAdapter couponAdapter; // 优惠券的adapter类
	/**
	 * Built once in initView; its accept button calls tuikuan and its cancel button closes it.
	 */
	private Dialog dialog;
	/**
	 * The whole part before "___" from the last scan that passed the format check, including the
	 * two leading characters that the search drops.
	 */
	private String rmisOrdersId;
	/**
	 * FINALAMOUNT of the shown order as text, displayed in goodPriceReally.
	 */
	private String finalMOney;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_refund);
		// Binding must follow setContentView because the views are looked up in the inflated
		// layout. It must also come before the title text and initView, which use bound fields.
		ButterKnife.bind(this);
		title.setText("退款");
		initView();
	}
	private void initView() {
		etSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search action is handled and consumed; returning false for
				// other actions leaves them to the default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// The previous order is hidden before the input is checked, so even an empty
					// search clears the screen.
					svAll.setVisibility(View.GONE);
					rlRefund.setVisibility(View.GONE);
					String THIRDORDERID = v.getText().toString();
					if (THIRDORDERID!= null&&THIRDORDERID.length()==0) {
						GarriraUtils.showToast(RefundActivity.this, "请输入外部订单号");
					} else {
						GarriraUtils.hideSoftInput(RefundActivity.this);
						queryOrder(v.getText().toString(), true);
					}
					return true;
				}
				return false;
			}
		});
		layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		rvOrder.setLayoutManager(layoutManager);
		dialog = new Dialog(this, "退款", "确定退款?");
		//设置取消按钮,显示和点击事件
		dialog.addCancelButton("取消");
		dialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tuikuan();
			}
		});

	}

	/**
	 * Created with the activity, so it is tied to the main thread's looper. queryOrder's callback
	 * sends message 100 here, and all view updates for a loaded order happen in this callback.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case 100:
					order = orderDetails.get(0);
					tvOutOrder.setText("外部订单号：" + order.getTHIRDORDERID());

					// These rows start hidden for each new order. The COMMENTS and status checks
					// below turn back on the ones that apply, and tvLatestTime stays hidden.
					rlIdcardInfo.setVisibility(View.GONE);
					tvLatestTime.setVisibility(View.GONE);
					idCard.setVisibility(View.GONE);
					rlRefund.setVisibility(View.GONE);
					order = orderDetails.get(0);
					String sumPrice = order.getTOTALAMOUNT();
					String sumcoupon = order.getORDERCOUPONAMOUNT();

					finalMOney = order.getFINALAMOUNT();
					tvConsigneeName.setText(order.getCONSIGNEE());
					tvConsigneeNumber.setText(order.getMOBILEPHONE());
					// The id card row is shown only when COMMENTS equals "TSQT", compared
					// case-sensitively; a null value takes the else branch because equals is
					// called on the literal.
					if ("TSQT".equals(order.getCOMMENTS())) {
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
					orderdetails = new OrderDetasAdapter(rvOrder,goods);
					rvOrder.setAdapter(orderdetails);
					goodSumPrice.setText(sumPrice);
					// The coupon total is shown as a deduction, so "5.00" appears as "- 5.00".
					goodPriceFav.setText("- "+sumcoupon);
					goodPriceReally.setText(finalMOney);
					couponAdapter = new CouponAdapter(rvCoupon, coupon);
					rvCoupon.setAdapter(couponAdapter);
					tvOrderMun.setText("订单编号: " + order.getORDERSNO());
					try {
						// Only the first 19 characters are kept, a yyyy-MM-dd HH:mm:ss prefix. A
						// missing or shorter value throws, is caught, and shows no time.
						tvOrderCreateTime.setText("订单创建时间: " + order.getCREATETIME().substring(0, 19));
					} catch (Exception e) {
						tvOrderCreateTime.setText("订单创建时间: ");
						e.printStackTrace();
					}
					// An empty or null BUYTIME hides the payment-time row; equals is called on the
					// literal, so a null value does not throw here.
					if (!"".equals(order.getBUYTIME()) && order.getBUYTIME() != null) {
						tvOrderFukuanTime.setVisibility(View.VISIBLE);
						try {
							 tvOrderFukuanTime.setText("订单付款时间: " + order.getBUYTIME().substring(0, 19));
						} catch (Exception e) {
							tvOrderFukuanTime.setText("订单付款时间: ");
							e.printStackTrace();
						}
					} else {
						tvOrderFukuanTime.setVisibility(View.GONE);
					}
					svAll.setVisibility(View.VISIBLE);
					// Refund is offered only when SETTLEMENTSTATUS is "1" and ORDERSSTATE is "0",
					// "3" or "4". Otherwise the panel still shows, but with the button hidden and
					// a notice in its place; a later refundable order gets both back.
					if ("1".equals(order.getSETTLEMENTSTATUS()) && ("4".equals(order.getORDERSSTATE())|| "3".equals(order.getORDERSSTATE())
							|| "0".equals(order.getORDERSSTATE()))) {
						rlRefund.setVisibility(View.VISIBLE);
						tvTuikuan.setVisibility(View.VISIBLE);
						tvTuikuanInfo.setText("可退款");
					}else {
						rlRefund.setVisibility(View.VISIBLE);
						tvTuikuan.setVisibility(View.GONE);
						tvTuikuanInfo.setText("该订单不能退款!");
					}
					break;
				default:
					break;
			}
			// Returning false lets the Handler's own handleMessage run after this callback, and
			// here it has nothing to do.
			return false;
		}
	});

	/**
	 * The three ids here are the ones the binder wires to this method with debounced listeners.
	 */
	@OnClick({R.id.tv_tuikuan,R.id.back,R.id.rl_re_scan_code})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_tuikuan: //退款
				//弹出确定，取消框
				dialog.show();
				// Cancel only closes the dialog; the refund starts from the accept listener set in
				// initView.
				dialog.getButtonAccept().setText("确定");
				break;
			case R.id.back: //返回键
				finish();
				break;
			case R.id.rl_re_scan_code://扫码查询订单
				// Request code 400 is reused as the capture activity's request code in onSucceed,
				// so the scan result comes back to onActivityResult case 400.
				AndPermission.with(this)
						.requestCode(400)
						.permission(Permission.CAMERA)
						.callback(listener)
						.start();
				break;

		}
	}
	/**
	 * Granting the camera starts the scanner; a denial only shows a toast, and the search box
	 * still works.
	 */
	private PermissionListener listener = new PermissionListener() {
		@Override
		public void onSucceed(int requestCode, List<String> grantedPermissions) {
			// 权限申请成功回调。
			startActivityForResult(new Intent(RefundActivity.this, CaptureActivity.class), requestCode);
		}
		@Override
		public void onFailed(int requestCode, List<String> deniedPermissions) {
			// 权限申请失败回调。
			if (requestCode == 400) {
				GarriraUtils.showToast(RefundActivity.this, "请在设置-应用中允许应用相机权限");
			}
		}
	};
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 400:
				switch (resultCode) {
					case Activity.RESULT_OK:
						if (data != null) {
							// The scanner returns its text under the "SCAN_RESULT" extra. A null
							// intent does nothing, and an empty result shows the format toast.
							String result = data.getStringExtra("SCAN_RESULT");
							//解析扫码结果
							if (!TextUtils.isEmpty(result) && result.contains("___")) {
								String[] results = result.split("___");
								// The scan must split into exactly two parts, the first of at
								// least two characters. String.split drops trailing empty parts,
								// so "abc___" gives one part and is rejected.
								if (results.length == 2 && results[0].length() >= 2) {
									rmisOrdersId = results[0];
									// The first two characters of the part before "___" are
									// dropped to get the external order number. "AB123___x" keeps
									// "AB123" in rmisOrdersId and searches "123". As with a typed
									// search, the old order is hidden while the query runs.
									String thirdOrderId = rmisOrdersId.substring(2, rmisOrdersId.length());
									svAll.setVisibility(View.GONE);
									rlRefund.setVisibility(View.GONE);
									etSeach.setText(thirdOrderId);
									queryOrder(thirdOrderId, true);

								} else {
									GarriraUtils.showToast(RefundActivity.this, "二维码有误");
								}
							} else {
								GarriraUtils.showToast(RefundActivity.this, "二维码有误");
							}

						}
						break;
					// A cancelled scan leaves the screen as it was.
					case Activity.RESULT_CANCELED:
						break;
				}
				break;
		}
	}

    //退款
	private void tuikuan() {
		// The amount goes in as whole cents: FINALAMOUNT "12.34" times 100 is about 1234,
		// Math.round gives 1234, and it is sent as "1234". Rounding keeps a product such as
		// 1233.9999999999998 at 1234 instead of truncating it.
		HttpPostUtils.refund(new HttpRequestCallBack() {
			@Override
			public void onLoadData(int requestCode, int resultCode, BaseReply reply) {
				// Any non-null reply, success or error, shows its message, then opens
				// OrderDetailsActivity and closes this screen; only a null reply leaves the user
				// here with the network error text.
				if (reply != null) {
					if (reply.getState() == 200) {
						GarriraUtils.showToast(RefundActivity.this,"退款申请成功!");
					}else {
						GarriraUtils.showToast(RefundActivity.this,reply.getMsg());
					}
					Intent intent = new Intent(RefundActivity.this, OrderDetailsActivity.class);
					intent.putExtra("ORDERSID", order.getORDERSNO());
					startActivity(intent);
					finish();
				} else {
					GarriraUtils.showToast(RefundActivity.this,getString(R.string.network_error));
				}
			}
		},this,100, "" + Math.round(Double.parseDouble(order.getFINALAMOUNT()) * 100), order.getORDERSNO(),order.getCUSTOMERID(), ShareDate.getShopInfo(), order.getORDERSID(),false);

	}

	//查询订单
	private void queryOrder(String THIRDORDERID, boolean need) {
		HttpPostUtils.getOrderDetails(new HttpRequestCallBack() {
			@Override
			public void onLoadData(int requestCode, int resultCode, BaseReply reply) {
				// A result is used only when the reply and its data are present and its state is
				// 200. Otherwise a toast asks the user to check the number, and the panels hidden
				// by the search stay hidden.
				if (reply != null && reply.getRealData() != null && reply.getState() == 200) {
					orderDetails = (List<OrderDetails>) reply.getRealData();
					// The list is stored first and the views are filled through message 100, so
					// the handler reads the list this callback has just set.
					handler.sendEmptyMessage(100);
				} else {
					GarriraUtils.showToast(RefundActivity.this, "您的订单号输入有误，请核实后重新搜索");
				}
			}
		},
				RefundActivity.this,500,"",THIRDORDERID,need);
		}
}
