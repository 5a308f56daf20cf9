/*
 * Static helpers for toasts, one shared loading dialog, hiding the soft keyboard and reading the
 * Wi-Fi MAC address. The loading dialog is kept in a single static field, so showLoadingDialog and
 * hideLoadingDialog act on the same instance from any caller. CommonHttpRequest shows it before a
 * request and hides it when the request finishes.
 */
package com.garrira.maryuntvlib.utils;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.garrira.maryuntvlib.R;
import com.garrira.maryuntvlib.view.LoadingDialog;

import org.xutils.x;

public class GarriraUtils {
    /**
     * Holds at most one dialog; it is null when none has been shown or after a hide.
     */
    private static LoadingDialog loadingDialog;

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows one loading dialog over the activity; a second call replaces the first.
     */
    public static void showLoadingDialog(Activity activity) {
        // Closes any dialog still open so two never stack; once the field is overwritten, the
        // older dialog could no longer be reached.
        hideLoadingDialog();
        loadingDialog = new LoadingDialog(activity, R.style.MyDialog);
        loadingDialog.show();
    }

    public static void hideLoadingDialog() {
        // The isShowing check skips a dialog that is already closed, e.g. by the back key, so a
        // second hide does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next show starts fresh.
        loadingDialog = null;
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to pass, so nothing is done.
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The Wi-Fi MAC address as the device reports it, or null when it cannot be read. Needs
     * x.Ext.init(app) first.
     */
    public static String getDeviceMacAddress() {
        try {
            // Any failure here, such as calling before x.Ext.init or getting a null service, is
            // caught and gives null.
            WifiManager wifi = (WifiManager) x.app().getSystemService(Context.WIFI_SERVICE);
            return wifi.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            return null;
        }
    }
}
