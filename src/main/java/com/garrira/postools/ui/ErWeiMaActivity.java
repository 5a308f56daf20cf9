/*
 * Shows a QR code built from the "code" extra together with the amount, then polls the order's
 * details until they report it paid, and then closes. onCreate queues message 1000 after one
 * second. Each 1000 message requests details for ORDERSID, and the reply either finishes the page
 * or queues the next 1000 five seconds later. onDestroy drops pending messages, so polling stops
 * when the page goes away.
 */
package com.garrira.postools.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrira.maryuntvlib.bean.BaseReply;
import com.garrira.maryuntvlib.http.HttpRequestCallBack;
import com.garrira.maryuntvlib.utils.QrCodeUtils;
import com.garrira.postools.R;
import com.garrira.postools.entity.OrderDetails;
import com.garrira.postools.utils.HttpPostUtils;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 二维码收款页面
 */

public class ErWeiMaActivity extends AutoLayoutActivity {

    @Bind(R.id.iv_title_image)
    ImageView ivTitleImage;
    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    @Bind(R.id.iv_erweima)
    ImageView ivErweima;
    @Bind(R.id.money)
    TextView tvmoney;

    private String erweima;
    /**
     * The order id sent with every status poll.
     */
    private String ORDERSID;
    private String money;
    private int count;
    private String CUSTOMERID; //会员号
    private List<OrderDetails> orderDetails;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erweima_pay);
        ButterKnife.bind(this);
        title.setText("订单收款");
        erweima = getIntent().getStringExtra("code");
        ORDERSID = getIntent().getStringExtra("ORDERSID");
        CUSTOMERID = getIntent().getStringExtra("CUSTOMERID");
        money = getIntent().getStringExtra("money");

        // The amount is shown exactly as passed in, after a currency sign.
        tvmoney.setText("¥ " + money);

        // The QR image is 480 units square on the autolayout percent-width scale, so it keeps the
        // same relative width on different screens.
        ivErweima .setImageBitmap(QrCodeUtils.createQRImage(erweima,
                AutoUtils.getPercentWidthSize(480),
                AutoUtils.getPercentWidthSize(480), null));
        // 1000 is both the message code and the first delay in milliseconds; later polls use a
        // 5000 ms delay.
        refreshPayStatusHandler.sendEmptyMessageDelayed(1000, 1000);
        count = 0;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    // 轮询订单状态，已支付则关闭页面
    private Handler refreshPayStatusHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    count++;
                    HttpPostUtils.getOrderDetails(new HttpRequestCallBack() {
                        @Override
                        public void onLoadData(int requestCode, int resultCode, BaseReply reply) {
                            // A null or non-200 reply polls again after 5 s too. Once the page
                            // is finishing, no further poll is queued.
                            if (reply != null && reply.getRealData() != null && reply.getState() == 200) {
                                orderDetails = (List<OrderDetails>) reply.getRealData();

                                // Paid means the first detail entry has ORDERSSTATE "0" and
                                // SETTLEMENTSTATUS "1"; only index 0 is checked.
                                if ("0".equals(orderDetails.get(0).getORDERSSTATE()) && "1".equals(orderDetails.get(0).getSETTLEMENTSTATUS())) {
                                    finish();
                                } else if (!isFinishing()) {
                                    // Removing any pending 1000 before queuing a new one keeps at
                                    // most one poll waiting.
                                    refreshPayStatusHandler.removeMessages(1000);
                                    refreshPayStatusHandler.sendEmptyMessageDelayed(1000, 5000);
                                }
                            } else if (!isFinishing()) {
                                refreshPayStatusHandler.sendEmptyMessageDelayed(1000, 5000);
                            }
                        }
                    }, ErWeiMaActivity.this, 500, ORDERSID, "", false);
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        // Pending polls are cleared before the activity is torn down, so none runs after it is
        // destroyed.
        refreshPayStatusHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
