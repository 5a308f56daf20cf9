/*
 * Runs the login screen. On create it clears the stored start and end times; if auto-login is
 * saved, it refills both fields from ShareDate, decrypting the password, and logs in at once.
 * Otherwise a tap on the login row runs the same login after checking that neither field is empty.
 * login waits, then asks HttpPostUtils.getShopInfo for the shop. A good reply stores credentials
 * as the auto-login switch says and posts message 100, whose handler copies the shop fields into
 * ShareDate and opens MainActivity. The shared shopinfo field carries the reply from the callback
 * to the handler, so it must be set before message 100 is sent.
 */
package com.garrira.postools.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrira.maryuntvlib.bean.BaseReply;
import com.garrira.maryuntvlib.http.HttpRequestCallBack;
import com.garrira.maryuntvlib.utils.GarriraUtils;
import com.garrira.postools.PosToolsApp;
import com.garrira.postools.R;
import com.garrira.postools.dialog.ServerSelectDialog;
import com.garrira.postools.entity.ShopInfos;
import com.garrira.postools.utils.DES;
import com.garrira.postools.utils.HttpPostUtils;
import com.garrira.postools.utils.ShareDate;
import com.rey.material.widget.Switch;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * @desc: 登录界面
 */
public class LoginActivity extends AutoLayoutActivity {

    @Bind(R.id.iv_title_image)
    ImageView ivTitleImage;
    @Bind(R.id.toolbar1)
    RelativeLayout toolbar1;
    @Bind(R.id.et_user)
    EditText etUser;
    @Bind(R.id.rl_user)
    RelativeLayout rlUser;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.rl_password)
    RelativeLayout rlPassword;
    @Bind(R.id.rl_login)
    RelativeLayout rlLogin;
    @Bind(R.id.rb_auto_login)
    Switch rbAutoLogin;
    @Bind(R.id.rl_auto_login)
    RelativeLayout rlAutoLogin;
    /**
     * Holds the name and password last submitted, taken either from the fields or from storage,
     * before login is called.
     */
    String userName;
    String userPassword;
    /**
     * One DES instance both decrypts the saved password on auto-login and encrypts it when saving,
     * so both directions use the same constructor argument.
     */
    private DES des;

    /**
     * Set by the shop-info callback and read by the handler on message 100; it stays null until a
     * successful reply arrives.
     */
    private ShopInfos shopinfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Empty strings clear any start and end time left over from an earlier session.
        ShareDate.saveStartTime("");
        ShareDate.saveEndTime("");
        // The switch shows the saved flag, so on a successful login the same choice is written
        // back unless the user changes it.
        rbAutoLogin.setChecked(ShareDate.isAutoLogin());
        des=new DES(1);

        if (ShareDate.isAutoLogin()) {
            userName = ShareDate.getUserName();
            // The stored password was encrypted with des in login, so it is decrypted here before
            // it is shown and sent.
            userPassword = des.decrypt(ShareDate.getPassword());
            etUser.setText(userName);
            etPassword.setText(userPassword);
            // The loading dialog is hidden only inside the reply callback, which does so on every
            // branch.
            GarriraUtils.showLoadingDialog(LoginActivity.this);
            login(userName, userPassword);
        }
    }

    @OnClick({R.id.rl_login, R.id.vServer, R.id.rb_auto_login})
    public void onViewClicked(View view) {
        // Clicks on the auto-login switch are routed here too but match no case; the switch's
        // state is read only when a login reply arrives.
        switch (view.getId()) {
            case R.id.rl_login:
                userName = etUser.getText().toString();
                userPassword = etPassword.getText().toString();
                // If either field is empty, the method stops here with a toast, before any dialog
                // or request.
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPassword)) {
                    GarriraUtils.showToast(PosToolsApp.getContext(), "抱歉，账号或者密码不能为空");
                    return;
                }
                GarriraUtils.showLoadingDialog(LoginActivity.this);
                login(userName, userPassword);
                break;

            //设置环境
            case R.id.vServer:
                // The server selection dialog is offered only when the app is not a release build;
                // in a release build the tap does nothing.
                if (!PosToolsApp.getInstance().isReleaseVersion()) {
                    new ServerSelectDialog(LoginActivity.this).show();
                }
                break;
        }
    }

    private void login(final String userName, final String userPassword) {
        // The request starts 1500 ms after the call, on a Handler tied to the calling thread's
        // looper, and the loading dialog stays up during the wait.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                HttpPostUtils.getShopInfo(new HttpRequestCallBack() {
                    @Override
                    public void onLoadData(int requestCode, int resultCode, BaseReply reply) {
                        if (reply != null) {
                            // Success needs both a non-null payload and state 200; for example,
                            // state 200 with no data falls to the else branch and wipes the stored
                            // credentials.
                            if (reply.getRealData() != null && reply.getState() == 200) {
                                shopinfo = (ShopInfos) reply.getRealData();
                                if (shopinfo != null) {
                                    // A checked switch saves the encrypted password and turns
                                    // auto-login on; an unchecked switch blanks the password and
                                    // turns it off. The user name is saved either way.
                                    if(rbAutoLogin.isChecked()){
                                        ShareDate.savePassWord(des.encrypt(userPassword));
                                        ShareDate.saveAutoLogin(true);
                                    }else {
                                        ShareDate.savePassWord("");
                                        ShareDate.saveAutoLogin(false);
                                    }
                                    ShareDate.saveUserName(userName);
                                    // Navigation is left to the handler, which reads the shopinfo
                                    // just assigned above.
                                    handler.sendEmptyMessage(100);
                                    GarriraUtils.hideLoadingDialog();
                                } else {
                                    GarriraUtils.hideLoadingDialog();
                                }
                            } else {
                                // A failed login shows the server's message and clears the name,
                                // the password and auto-login, so the next launch does not log in
                                // on its own.
                                GarriraUtils.showToast(PosToolsApp.getContext(), reply.getMsg());
                                ShareDate.savePassWord("");
                                ShareDate.saveUserName("");
                                ShareDate.saveAutoLogin(false);
                                GarriraUtils.hideLoadingDialog();
                            }
                        } else {
                            // A null reply is treated as a network failure, and the stored
                            // credentials are left unchanged.
                            GarriraUtils.showToast(PosToolsApp.getContext(), getString(R.string.network_error));
                            GarriraUtils.hideLoadingDialog();
                        }

                    }
                }, LoginActivity.this, 500, userName, userPassword, false);
            }
        }, 1500);


    }

    /**
     * The handler is created with the activity on its thread, so handleMessage runs there; message
     * 100 is the only code it acts on.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 100:
                    // Writes the auto-login flag again from the switch, matching what the callback
                    // already stored.
                    ShareDate.saveAutoLogin(rbAutoLogin.isChecked());
                    ShareDate.saveShopName(shopinfo.getShopName());
                    ShareDate.saveShopInfo(shopinfo.getShopInfoId()+"");
                    ShareDate.saveShopImage(shopinfo.getLogoUrl());
                    ShareDate.saveShopUIID(shopinfo.getShopUUID());
                    ShareDate.savePOSID(shopinfo.getPosInfoId());
                    ShareDate.saveShowButton(shopinfo.getIsShowAppPayBtn()+"");
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    // hasErpSupport is passed along as an extra; MainActivity shows its ERP rows
                    // only when the value equals 1.
                    intent.putExtra("hasErpSupport",shopinfo.getHasErpSupport());
                    startActivity(intent);
                    // Finishing removes the login screen from the back stack, so Back from
                    // MainActivity does not return here.
                    finish();
                    break;
            }
            // Returning false lets the Handler also call its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    });
}
