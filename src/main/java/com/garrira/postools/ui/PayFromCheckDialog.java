/*
 * Shows a payment amount read from the launching intent and lets the user confirm or cancel it.
 * onCreate sets the layout, binds the views with ButterKnife, and styles the trailing currency
 * character. Confirm sends a moneyPay request with the order number from the intent. A reply with
 * state 200 opens ReceiptMoneySuccessActivity, sets result 1 and finishes. Cancel sets result 2
 * and finishes.
 */
package com.garrira.postools.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrira.maryuntvlib.bean.BaseReply;
import com.garrira.maryuntvlib.http.HttpRequestCallBack;
import com.garrira.postools.R;
import com.garrira.postools.utils.HttpPostUtils;
import com.zhy.autolayout.AutoLayoutActivity;

public class PayFromCheckDialog extends AutoLayoutActivity {
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.look_cancle_form)
    Button lookCancleForm;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    /**
     * Holds the order number read in onCreate; onViewClicked passes it to moneyPay.
     */
    private String ORDERSNO;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancle_form);
        // Binding has to follow setContentView, or the lookups find no views.
        ButterKnife.bind(this);
        // A missing "money" extra becomes "null元", so the text always has at least one character
        // for the spans below.
        String money = getIntent().getStringExtra("money") + "元";
        ORDERSNO = getIntent().getStringExtra("ORDERSNO");

        // For example, "12.5" becomes "12.5元", which has length 5, so both spans cover index 4 to
        // 5, which is only the 元 character.
        SpannableString msp = new SpannableString(money);
        // style the trailing currency character
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#DA000000")), money.length() - 1, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // AbsoluteSizeSpan(25) sets a size of 25 pixels, not dp.
        msp.setSpan(new AbsoluteSizeSpan(25), money.length() - 1, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMoney.setText(msp);
    }

    @OnClick({R.id.look_cancle_form, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.look_cancle_form:
                // The callback acts only on a non-null reply with state 200; any other reply
                // leaves the dialog open.
                HttpPostUtils.moneyPay(new HttpRequestCallBack() {
                                           @Override
                                           public void onLoadData(int requestCode, int resultCode, BaseReply reply) {
                                               if (reply != null) {
                                                   if (reply.getState() == 200) {
                                                       Intent intent = new Intent(PayFromCheckDialog.this, ReceiptMoneySuccessActivity.class);
                                                       startActivity(intent);
                                                       // The result is set before finish so the caller
                                                       // receives 1.
                                                       setResult(1);
                                                       finish();
                                                   }
                                               }
                                           }
                                       }, 500, ORDERSNO
                );

                break;
            case R.id.btn_cancel:
                // Result 2 tells the caller the dialog closed without a payment request.
                setResult(2);
                finish();
                break;
        }
    }
}
