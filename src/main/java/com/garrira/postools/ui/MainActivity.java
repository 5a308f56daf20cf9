/*
 * Shows the home screen for the logged-in shop. onCreate binds the views, loads the shop name and
 * round logo from ShareDate, builds the logout dialog and shows the ERP rows if the starting
 * intent allows them. The scan row asks for camera permission and, once it is granted, starts a
 * scanner for a result. onActivityResult sends the scanned text to getReallyOrderId, stores the
 * decoded bean and posts message 100. The handler for that message fetches the order details and
 * opens the detail screen. The decodeBean field carries data from the callback to the handler, so
 * it must be assigned before the message is sent.
 */
package com.garrira.postools.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.acker.simplezxing.activity.CaptureActivity;
import com.bumptech.glide.Glide;
import com.gc.materialdesign.widgets.Dialog;
import com.garrira.maryuntvlib.bean.BaseReply;
import com.garrira.maryuntvlib.http.HttpRequestCallBack;
import com.garrira.maryuntvlib.utils.GarriraUtils;
import com.garrira.postools.PosToolsApp;
import com.garrira.postools.R;
import com.garrira.postools.entity.DecodeBean;
import com.garrira.postools.utils.Commutils;
import com.garrira.postools.utils.GlideCircleTransform;
import com.garrira.postools.utils.HttpPostUtils;
import com.garrira.postools.utils.ShareDate;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.List;

/**
 * @desc: 首页
 */
public class MainActivity extends AutoLayoutActivity {

    @Bind(R.id.iv_title_image)
    ImageView ivTitleImage;
    @Bind(R.id.toolbar1)
    RelativeLayout toolbar;
    @Bind(R.id.iv_shop_image)
    ImageView ivShopImage;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_bank)
    TextView tvBank;
    @Bind(R.id.rl_rec_order)
    RelativeLayout rlRecOrder;
    @Bind(R.id.rl_refund)
    RelativeLayout rlRefund;
    private int versionCode;
    private String versionName;
    private String pkName;

    private Dialog dialog;

    /**
     * Set by the order-id callback before message 100 is posted; the handler dereferences it, so
     * it must not be null when the message arrives.
     */
    private DecodeBean decodeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks up the views inside
        // it.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The shop name and image come from values LoginActivity stored before starting this
        // screen.
        initDate();
        initView();
    }

    private void initView() {
        dialog = new Dialog(MainActivity.this, "退出登陆", "确定退出登陆?");
        dialog.addCancelButton("取消");
        // Accept clears auto-login and the shop fields, returns to the login screen and finishes.
        // The stored user name is kept, but with auto-login off the login screen will not log in
        // on its own.
        dialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareDate.saveAutoLogin(false);
                ShareDate.saveShopInfo("");
                ShareDate.saveShopName("");
                ShareDate.saveShopImage("");
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                finish();
            }
        });
        tvBank.setText(Commutils.getAppInfo());

        // The default of 0 covers a missing extra. Only the exact value 1 makes the order-record
        // and refund rows visible; for example, 2 leaves them as the layout declares.
        int hasErpSupport = getIntent().getIntExtra("hasErpSupport",0);
        if(1==hasErpSupport){
            rlRecOrder.setVisibility(View.VISIBLE);
            rlRefund.setVisibility(View.VISIBLE);
        }
    }

    private void initDate() {
        tvShopName.setText(ShareDate.getShopName());
        // The logo path from ShareDate is appended to a fixed image base address and passed
        // through GlideCircleTransform with a cross-fade; if loading fails, the small_fali
        // drawable is shown instead.
        Glide.with(PosToolsApp.getContext()).load("http://images.example/shopjsp/images/front/" + ShareDate.getShopImage())
                .error(R.drawable.small_fali).transform(new GlideCircleTransform(PosToolsApp.getContext())).crossFade()
                .into(ivShopImage);
    }

    @OnClick({R.id.rl_scan_code, R.id.rl_order_info, R.id.rl_logout, R.id.rl_rec_order, R.id.rl_refund,R.id.tv_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_scan_code:
                // The camera permission request uses code 100, which onFailed checks before
                // showing its hint, and the outcome goes to listener.
                AndPermission.with(this)
                        .requestCode(100)
                        .permission(Permission.CAMERA)
                        .callback(listener)
                        .start();
                break;
            case R.id.rl_order_info:
                startActivity(new Intent(MainActivity.this,OrderQueryActivity.class));
                break;
            case R.id.rl_logout:
                // Each time logout is tapped, the dialog is shown first and its accept button is
                // relabelled afterwards.
                dialog.show();
                dialog.getButtonAccept().setText("确定");
                break;
            case R.id.rl_rec_order:
                startActivity(new Intent(MainActivity.this, RecordOrderActivity.class));
                break;
            case R.id.rl_refund:
                startActivity(new Intent(MainActivity.this, RefundActivity.class));
                break;
        }
    }

    /**
     * A grant opens CaptureActivity with request code 0xF0F0, the value onActivityResult matches.
     * A denial for code 100 shows a toast asking the user to allow the camera in settings.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。
            startActivityForResult(new Intent(MainActivity.this, CaptureActivity.class), 0xF0F0);
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (requestCode == 100) {
                GarriraUtils.showToast(MainActivity.this, "请在设置-应用中允许应用相机权限");
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0xF0F0 is handled; results for other request codes are neither
        // processed nor passed to super.
        switch (requestCode) {
            case 0xF0F0:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // A cancelled scan or missing data does nothing; otherwise the SCAN_RESULT
                        // extra is sent to be turned into an order id.
                        if (data != null) {
                            HttpPostUtils.getReallyOrderId(new HttpRequestCallBack() {
                                @Override
                                public void onLoadData(int requestCode, int resultCode, BaseReply reply) {
                                    if (reply != null) {
                                        // State 200 counts as success, and the payload is cast to
                                        // DecodeBean; any other state shows the server's message.
                                        if (reply.getState() == 200) {
                                            decodeBean = (DecodeBean) reply.getRealData();
                                            handler.sendEmptyMessage(100);
                                        } else {
                                            GarriraUtils.showToast(PosToolsApp.getContext(), reply.getMsg());
                                        }
                                    } else {
                                        GarriraUtils.showToast(PosToolsApp.getContext(), getString(R.string.network_error));
                                    }
                                }
                            }, 500, data.getStringExtra("SCAN_RESULT"));
                        }
                        break;
                }
                // super is reached only for the scanner request, whatever its result code.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * The handler is created on the activity's thread, so the order-details request starts from
     * there; message 100 is the only code it handles.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 100:
                    HttpPostUtils.getOrderDetails(new HttpRequestCallBack() {
                        @Override
                        public void onLoadData(int requestCode, int resultCode, BaseReply reply) {
                            // The reply must be non-null, carry data and have state 200; anything
                            // else, including a network failure, shows the no-order toast.
                            if (reply != null && reply.getRealData() != null && reply.getState() == 200) {
                                Intent intent = new Intent(MainActivity.this, OrderDetailsActivity.class);
                                // The detail screen receives the decoded QR string under ORDERSID,
                                // the same value sent as the lookup key.
                                intent.putExtra("ORDERSID", decodeBean.getQrStr());
                                startActivity(intent);
                            } else {
                                GarriraUtils.showToast(PosToolsApp.getContext(), getString(R.string.no_order));
                            }
                        }
                    }, MainActivity.this, 500, decodeBean.getQrStr(),"",false);
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    });

}
