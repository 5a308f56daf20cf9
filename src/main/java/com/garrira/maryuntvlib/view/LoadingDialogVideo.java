/*
 * The same loading dialog as LoadingDialog, except that releasing the back key also finishes the
 * Activity that created it.
 */
package com.garrira.maryuntvlib.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.garrira.maryuntvlib.R;

/**
 *
 * 类名称：LoadingDialogVideo 加载动画dialog，返回时结束所在Activity
 *
 */
public class LoadingDialogVideo extends BaseDialog {
    private Activity context;
    /**
     * Needs an Activity context because the back handler calls finish on it. The theme parameter
     * is not used.
     */
    public LoadingDialogVideo(Context context, int theme) {
        super(context, R.style.MyDialog);
        this.context = (Activity) context;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_loading_dialog);
        }

    /**
     * 设置dialog的监听事件
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the back key dismisses the dialog and finishes the host; other keys just reach the
        // superclass call.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Log.i("返回键","onKeyDown: ");
                dismiss();
                context.finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
