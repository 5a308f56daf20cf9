/*
 * Announces an available upgrade and hands off to DownloadFileDialog. Callers show() it and then
 * call setUpgradeInfo. That call fills in the HTML description, shows the mandatory notice and
 * hides the cancel button when the flag is "T", and makes the upgrade button open the download
 * dialog. The background bitmap set here is stored so the download dialog gets the same one.
 */
package com.garrira.maryuntvlib.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garrira.maryuntvlib.R;
import com.garrira.maryuntvlib.bean.UpgradeInfo;

public class NewVersionDialog extends BaseDialog {
    private Button cancelBtn;
    private TextView forceUpgradeTv;
    private Button upgradeBtn;
    private TextView versionInfoTv;
    private UpgradeInfo info;
    /**
     * Kept from setBackGround so it can be passed on to the download dialog.
     */
    private Bitmap mBackground;

    public NewVersionDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_version_dialog);
        forceUpgradeTv = (TextView) findViewById(R.id.tv_force_upgrade);
        versionInfoTv = (TextView) findViewById(R.id.tv_version_info);
        upgradeBtn = (Button) findViewById(R.id.btn_upgrade);
        cancelBtn = (Button) findViewById(R.id.btn_cancel);

        // With a mandatory upgrade, cancelling exits the process instead of letting the user skip
        // the update.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // 强制升级则退出程序
                if ("T".equals(info.getVersionMandatoryUpgrade())){
                    dismiss();
                    System.exit(0);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Focus moves to the upgrade button once the dialog is showing, so it is the default
        // choice for key navigation.
        upgradeBtn.requestFocus();
    }

    /**
     * 设置升级配置信息
     * @param info
     * @param authorities
     */
    public void setUpgradeInfo(final UpgradeInfo info,final String authorities){
        this.info = info;
        versionInfoTv.setText(Html.fromHtml(info.getVersionDescInfo()));
        // Only the exact string "T" counts as mandatory. Any other value, including null, leaves
        // the cancel button visible and hides the notice.
        if ("T".equals(info.getVersionMandatoryUpgrade())){
            forceUpgradeTv.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.GONE);
        }else{
            forceUpgradeTv.setVisibility(View.GONE);
            cancelBtn.setVisibility(View.VISIBLE);
        }
        upgradeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The download dialog is shown before setUpgradeInfo is called because its views
                // are created in onCreate during show().
                DownloadFileDialog dialog = new DownloadFileDialog(getContext(),authorities);
                dialog.show();
                dialog.setUpgradeInfo(info);
                dialog.setBackGround(mBackground);
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void setBackGround(Bitmap bitmap) {
        super.setBackGround(bitmap);
        // Stored as well as applied, so the upgrade click can give the same bitmap to the download
        // dialog.
        mBackground = bitmap;
    }
}
