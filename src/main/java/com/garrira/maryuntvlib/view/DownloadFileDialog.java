/*
 * Shows download progress for an app upgrade package and then launches the system installer for
 * it. After show(), setUpgradeInfo starts an xUtils HTTP GET that saves the file to a fixed path
 * under the app's external files directory. The progress callback updates the bar and size text.
 * On success the button becomes an install action, and on error it becomes a retry that calls
 * setUpgradeInfo again. The download and the install click both use getApkFilePath, so they always
 * refer to the same file.
 */
package com.garrira.maryuntvlib.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrira.maryuntvlib.R;
import com.garrira.maryuntvlib.bean.UpgradeInfo;

import java.io.File;
import java.io.IOException;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DownloadFileDialog extends BaseDialog {
    private TextView titleTv;
    private TextView toInstallTv;
    private Button installBtn;
    private ProgressBar loadingPb;
    /**
     * FileProvider authority used to build a content URI for the APK on API 23 and above.
     */
    private String authorities;
    /**
     * Set by setUpgradeInfo and read by the cancel listener to decide whether to exit the process.
     */
    private UpgradeInfo upgradeInfo;

    public DownloadFileDialog(Context context,String authorities) {
        super(context, R.style.MyDialog);
        this.authorities = authorities;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_file_dialog);
        titleTv = (TextView) findViewById(R.id.tv_download_title);
        toInstallTv = (TextView) findViewById(R.id.tv_to_install);
        installBtn = (Button) findViewById(R.id.btn_install);
        loadingPb = (ProgressBar) findViewById(R.id.pb_loading);
        // When the upgrade is mandatory, cancelling exits the whole process, so the app cannot go
        // on running the old version.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // 强制升级则退出程序
                if ("T".equals(upgradeInfo.getVersionMandatoryUpgrade())){
                    dismiss();
                    System.exit(0);
                }
            }
        });
    }

    /**
     * 设置升级配置信息
     * @param info
     */
    public void setUpgradeInfo(final UpgradeInfo info){
        // The views are assigned in onCreate, so this must run after show(). The button stays
        // disabled until the download succeeds or fails.
        installBtn.setEnabled(false);
        installBtn.setBackgroundResource(R.drawable.common_btn_normal);
        installBtn.setText(R.string.title_downloading);
        titleTv.setText(R.string.title_downloading);
        this.upgradeInfo = info;
        // Each call starts a new GET that saves to the same path as earlier attempts.
        RequestParams req = new RequestParams(info.getDownloadPath());
        req.setSaveFilePath(getApkFilePath());
        x.http().get(req, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {
                installBtn.setEnabled(false);
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // The percentage is computed in long arithmetic before the cast: 5 MiB of 20 MiB
                // gives 5242880*100/20971520 = 25.
                loadingPb.setProgress((int) (current * 100/ total));
                toInstallTv.setText("下载中: "+parseSize2String(current)+"/"+parseSize2String(total));
            }

            @Override
            public void onSuccess(File result) {
                installBtn.setEnabled(true);
                installBtn.requestFocus();
                installBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The downloaded file is given mode 644 before the installer opens it. If
                        // the command cannot be run, the failure is only printed.
                        String command = "chmod 644 "+getApkFilePath();
                        try {
                            Runtime.getRuntime().exec(command);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        File apkFile = new File(getApkFilePath());
                        Intent install = new Intent();
                        install.setAction("android.intent.action.VIEW");
                        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // From API 23 the APK is shared through a FileProvider content URI, and
                        // read permission is granted to the installer. Older versions pass a plain
                        // file URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Uri contentUri = FileProvider.getUriForFile(getContext(),authorities, apkFile);
                            install.setDataAndType(contentUri,"application/vnd.android.package-archive");
                        } else {
                            install.setDataAndType(Uri.fromFile(apkFile),"application/vnd.android.package-archive");
                        }
                        getContext().startActivity(install);
                    }
                });
                titleTv.setText(R.string.title_download_success);
                installBtn.setText("安装更新");
                installBtn.setBackgroundResource(R.drawable.common_btn_focused);
                installBtn.setEnabled(true);
                installBtn.requestFocus();
                toInstallTv.setText(R.string.to_install);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                titleTv.setText(R.string.title_download_failed);
                installBtn.setText("重新下载");
                installBtn.setBackgroundResource(R.drawable.common_btn_focused);
                installBtn.setEnabled(true);
                installBtn.requestFocus();
                installBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry runs the whole setup again with the same info, which resets the
                        // button to its disabled downloading state.
                        setUpgradeInfo(info);
                    }
                });
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            /**
             * 文件大小信息
             * @param fileSizeLong
             * @return
             */
            private String parseSize2String(long fileSizeLong){
                // Converts bytes to mebibytes as a float (for example 5242880 becomes 5.0) and
                // formats the value with the text_file_size string resource.
                float size = (1f * fileSizeLong / 1024 / 1024);
                return getContext().getString(R.string.text_file_size, size);
            }
        });
    }

    /**
     * 获取apk文件保存路径
     * @return
     */
    private String getApkFilePath(){
        // Resolves to <external files dir>/apk/updateFile.apk, and the same fixed name is used for
        // every download.
        String ctxPath = getContext().getExternalFilesDir("").getAbsolutePath();
        return ctxPath + File.separator + "apk"+File.separator + "updateFile.apk";
    }
}
