/*
 * Lets the user pick a coupon and returns the choice to the calling screen. onCreate reads the QR
 * code, price and code extras and puts an empty list behind the adapter before requesting the
 * coupon list. A reply with coupon state "2" and at least one group posts message 100. The handler
 * then flattens the groups into header rows (type 1) and coupon rows (type 2) in that same list
 * and refreshes the adapter. Tapping a type-2 row returns its details with customerId and closes
 * the page.
 */
package com.garrira.postools.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrira.maryuntvlib.bean.BaseReply;
import com.garrira.maryuntvlib.http.HttpRequestCallBack;
import com.garrira.maryuntvlib.utils.GarriraUtils;
import com.garrira.maryuntvlib.view.BaseRecyclerView;
import com.garrira.postools.R;
import com.garrira.postools.adapter.CouponSeletAdapter;
import com.garrira.postools.entity.COUPONBean;
import com.garrira.postools.entity.CouponLists;
import com.garrira.postools.entity.CouponSelectBean;
import com.garrira.postools.utils.HttpPostUtils;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */

public class DiscountCouponActivity extends AutoLayoutActivity {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.rv_coupon)
    BaseRecyclerView rvCoupon;
    @Bind(R.id.no_coupon)
    TextView noCoupon;

    private LinearLayoutManager layoutManager;
    private CouponSeletAdapter couponSeletAdapter;

    private String userQrCode;
    /**
     * Both come from the starting intent and are passed unchanged to the coupon request.
     */
    private String CODE, PRODUCTPRICE;

    /**
     * The one row list the adapter shows: the handler appends to it and the click listener reads
     * it by position, so both see the same rows.
     */
    private List<CouponSelectBean> list; // 优惠券
    private List<CouponLists.CouponsBean> coupons;
    private List<CouponLists.CouponsBean.ListBean> coupon;

    private CouponLists lists;
    /**
     * Set from the reply; rows exist only after a reply, so it is filled before any selection can
     * return it.
     */
    private String customerId;

    private ArrayList<COUPONBean> clist;   //优惠券集合

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_select);
        ButterKnife.bind(this);
        title.setText("请选择优惠券");

        // Must run before getCouponList below, because it fills userQrCode, PRODUCTPRICE and CODE,
        // which that request sends.
        initDate();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCoupon.setLayoutManager(layoutManager);

        list = new ArrayList<>();

        couponSeletAdapter = new CouponSeletAdapter(rvCoupon, list);
        rvCoupon.setAdapter(couponSeletAdapter);
        couponSeletAdapter.setOnItemClickListener(new BaseRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                if (list.get(position) != null){
                    // Header rows (type 1) ignore taps; only an actual coupon row ends the screen.
                    if (list.get(position).getType() == 2){
                        Intent intent = new Intent();
                        intent.putExtra("COUPONNO", list.get(position).getCouponId());
                        intent.putExtra("DENOMINATION", list.get(position).getDenomination());
                        intent.putExtra("couponNo2",list.get(position).getCouponNo2());
                        intent.putExtra("customerId", customerId);

                        // Result code 100 carries COUPONNO, DENOMINATION, couponNo2 and customerId
                        // back to the caller.
                        setResult(100, intent);

                        finish();
                    }
                }
            }
        });

        HttpPostUtils.getCouponList(new HttpRequestCallBack() {
            @Override
            public void onLoadData(int requestCode, int resultCode, BaseReply reply) {
                // A null reply, null data or data equal to the empty string all lead to the
                // network error toast, and the list stays empty.
                if (reply != null && reply.getRealData() != null && !"".equals(reply.getRealData())) {
                    lists = (CouponLists) reply.getRealData();
                    customerId = lists.getCustomerId();
                    // Only state "2" builds the list; any other state shows the reply's coupon_msg
                    // and the empty-coupon view.
                    if ("2".equals(lists.getCoupon_state())){
                        if (lists.getCoupons().size() > 0){
                            // List building is handed to the handler on the main looper rather
                            // than done inside this callback.
                            handler.sendEmptyMessage(100);
                        } else {
                            noCoupon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // If showing the message throws, the exception is printed and the
                        // empty-coupon view is still shown.
                        try {
                            GarriraUtils.showToast(DiscountCouponActivity.this, lists.getCoupon_msg());
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        noCoupon.setVisibility(View.VISIBLE);
                    }
                } else {
                    GarriraUtils.showToast(DiscountCouponActivity.this, getString(R.string.network_error));
                }
            }
        }, this, 100, userQrCode, PRODUCTPRICE, CODE, "", true);
    }

    /**
     * Handler(Callback) uses the looper of the thread that creates the activity, so message 100 is
     * handled there.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    coupons = lists.getCoupons();

                    for (int i = 0; i < coupons.size(); i++) {
                        // Each group adds a header row first, then its coupons. For example,
                        // groups of 3 and 1 coupons give 6 rows: header, 3 coupons, header, 1
                        // coupon.
                        list.add(new CouponSelectBean(1, coupons.get(i).getName(), "", -1, "", coupons.get(i).getPname(), coupons.get(i).getLevel()));

                        coupon = coupons.get(i).getList();

                        for (int j = 0; j < coupons.get(i).getList().size(); j++) {
                            // Coupon rows carry the id as a string, the denomination and
                            // couponNo2, with name, pname and level left empty.
                            list.add(new CouponSelectBean(2, "", coupon.get(j).getCouponId() + "", coupon.get(j).getDenomination(), coupon.get(j).getCouponNo2(), "", ""));
                        }
                    }
                    // Called once after all groups are added, so the adapter redraws the full
                    // flattened list.
                    couponSeletAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Any missing extra is left null, and that null is passed on to the request.
     */
    private void initDate() {
        Intent intent = getIntent();
        userQrCode = intent.getStringExtra("userQrCode");
        PRODUCTPRICE = intent.getStringExtra("PRODUCTPRICE");
        CODE = intent.getStringExtra("CODE");
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
