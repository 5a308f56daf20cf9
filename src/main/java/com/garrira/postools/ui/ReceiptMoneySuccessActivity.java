/*
 * Sets a fixed title and makes the back view finish this activity, returning to whichever screen
 * started it.
 */
package com.garrira.postools.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.garrira.postools.R;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * Shown after a cash payment went through; back closes it.
 */
public class ReceiptMoneySuccessActivity extends AutoLayoutActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_money_success);
        ((TextView) findViewById(R.id.title)).setText("收款成功");
        // finish closes only this screen and sets no result.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
