/*
 * Lets the operator choose how to pay for an order: through an external terminal app, or in cash
 * through PayFromCheckDialog. onCreate copies the order identifiers from the launching intent into
 * fields, and onViewClicked uses them when it starts the chosen screen for a result.
 * onActivityResult then closes this screen after either screen returns, and shows a toast only
 * when the terminal payment was cancelled with a reason. The request codes 0 and PAYRESULT are
 * what tie each result back to the screen that produced it.
 */
package com.garrira.postools.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrira.maryuntvlib.utils.GarriraUtils;
import com.garrira.postools.PosToolsApp;
import com.garrira.postools.R;
import com.zhy.autolayout.AutoLayoutActivity;

public class SelectPayTypeActivity extends AutoLayoutActivity {

    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.iv_title_image)
    ImageView ivTitleImage;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.rl_pos_pay)
    RelativeLayout rlPosPay;
    @Bind(R.id.rl_money_pay)
    RelativeLayout rlMoneyPay;

    /**
     * Set only in onCreate from the intent extras; an absent extra leaves the field null.
     */
    private String PAYCODE, ORDERID, COUPONNO, ORDERSNO;

    /**
     * Request code for the cash screen; the terminal app uses 0, and onActivityResult dispatches
     * on these two values.
     */
    private static final int PAYRESULT = 100;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pay_activity);
        ButterKnife.bind(this);
        title.setText("选择付款方式");
        Intent intent = getIntent();
        PAYCODE = intent.getStringExtra("PAYCODE");
        ORDERID = intent.getStringExtra("ORDERID");
        COUPONNO = intent.getStringExtra("COUPONNO");
        ORDERSNO = intent.getStringExtra("ORDERSNO");


    }


    @OnClick({R.id.rl_pos_pay, R.id.rl_money_pay, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pos_pay:
                Intent intent = new Intent();
                // The terminal app is started by explicit package and class name, not by an intent
                // action.
                intent.setComponent(new ComponentName("com.landicorp.android.allinpay",
                        "com.landicorp.android.allinpay.MainActivity"));
                intent.putExtra("transName", "云账户订单支付");
                // With PAYCODE "P1", ORDERID "O2" and COUPONNO "C3" this sends "P1||O2||C3"; a
                // missing extra appears as the text "null".
                intent.putExtra("orderNum", PAYCODE + "||" + ORDERID + "||" + COUPONNO);
                startActivityForResult(intent, 0);
                break;
            case R.id.rl_money_pay:
                Intent intent2 = new Intent(this, PayFromCheckDialog.class);
                // The amount is read again from this activity's launching intent rather than from
                // a field, and ORDERSNO comes from the field set in onCreate.
                intent2.putExtra("money", getIntent().getStringExtra("money"));
                intent2.putExtra("ORDERSNO",ORDERSNO);
                startActivityForResult(intent2, PAYRESULT);
                break;
            case R.id.back:
                // Back closes the screen without starting either payment.
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode 0 is the terminal app and PAYRESULT is the cash screen; any other code falls
        // through to super alone.
        switch (requestCode) {
            case 0:
                switch (resultCode) {
                    // Only a cancelled payment looks for a reason extra and shows it.
                    case RESULT_CANCELED:
                        if (data != null) {
                            String reason = data.getStringExtra("reason");
                            if (reason != null){
                                // The application context is used, so the toast does not depend on
                                // this activity, which finish closes just below.
                                GarriraUtils.showToast(PosToolsApp.getContext(), reason);
                                Log.i("失败", "onActivityResult: "+reason);
                            }
                        }
                        break;

                }
                // This screen closes after every terminal result, success included. It never calls
                // setResult, so its own caller receives RESULT_CANCELED.
                finish();
                break;
            case PAYRESULT:
                // Any result code from the cash screen closes this screen.
                finish();
                break;


        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
