/*
 * Drives the login and main screens against the local backend: start-up, refused and accepted
 * logins, the auto-login switch, the server dialog and logout. An accepted login stores the shop
 * through ShareDate and starts MainActivity with a hasErpSupport extra. The main-screen test
 * passes that extra in by hand to check which entries appear. The backend knows user erp with
 * password 123456 as an ERP shop and user plain with 654321 as a shop without ERP support.
 */
package com.garrira.postools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.garrira.postools.ui.LoginActivity;
import com.garrira.postools.ui.MainActivity;
import com.garrira.postools.dialog.store.SP;
import com.garrira.postools.utils.DES;
import com.garrira.postools.utils.HttpPath;
import com.garrira.postools.utils.ShareDate;
import com.rey.material.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AppTestBase {

    /**
     * Built without an intent, as a plain start would be, unlike open(), which always passes one.
     */
    private LoginActivity startLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void appStartsOnTheLoginScreen() {
        // The test application must be the app's own PosToolsApp, whose getInstance() a later test
        // calls.
        assertTrue(RuntimeEnvironment.getApplication() instanceof PosToolsApp);
        LoginActivity login = startLogin();
        assertTrue(login.findViewById(R.id.et_user).isShown());
        assertTrue(login.findViewById(R.id.et_password).isShown());
        assertTrue(login.findViewById(R.id.rl_login).isShown());
    }

    @Test
    public void goodCredentialsSaveTheShopAndOpenTheMainScreen() {
        LoginActivity login = startLogin();
        ((EditText) login.findViewById(R.id.et_user)).setText("erp");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        // Logging in waits for the backend, so the started main screen is polled for rather than
        // read at once.
        click(login, R.id.rl_login);
        Intent main = waitForStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // erp is the ERP account, so the main screen is told to show the ERP entries. The shop id,
        // name and show-button flag are saved the way AppTestBase.saveShop writes them.
        assertEquals(1, main.getIntExtra("hasErpSupport", 0));
        assertEquals("1", ShareDate.getShopInfo());
        assertEquals("文创小店", ShareDate.getShopName());
        assertEquals("1", ShareDate.getShowButton());
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyFieldOrWrongPasswordIsRefused() {
        LoginActivity login = startLogin();
        ((EditText) login.findViewById(R.id.et_user)).setText("erp");
        // With the password empty, the refusal is local and immediate, so the toast is asserted
        // without waiting.
        click(login, R.id.rl_login);
        assertEquals("抱歉，账号或者密码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        click(login, R.id.rl_login);
        // A wrong password is refused by the backend, so its toast is waited for.
        waitForToast("用户名或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused login starts nothing and leaves auto-login off.
        assertFalse(ShareDate.isAutoLogin());
    }

    @Test
    public void autoLoginStoresThePasswordEncryptedAndLogsInOnTheNextStart() {
        LoginActivity login = startLogin();
        ((EditText) login.findViewById(R.id.et_user)).setText("plain");
        ((EditText) login.findViewById(R.id.et_password)).setText("654321");
        ((Switch) login.findViewById(R.id.rb_auto_login)).setChecked(true);
        click(login, R.id.rl_login);
        waitForStarted(login);
        assertTrue(ShareDate.isAutoLogin());
        // The saved password is not the typed text, but DES(1) decrypts it back to 654321.
        assertNotEquals("654321", ShareDate.getPassword());
        assertEquals("654321", new DES(1).decrypt(ShareDate.getPassword()));

        // A second start fills in the saved password and logs in by itself: the main screen is
        // started with no click.
        LoginActivity next = startLogin();
        assertEquals("654321", ((EditText) next.findViewById(R.id.et_password)).getText().toString());
        Intent main = waitForStarted(next);
        // A default of -1 shows that the extra is really present and set to 0 for the plain
        // account.
        assertEquals(0, main.getIntExtra("hasErpSupport", -1));
    }

    @Test
    public void serverDialogOpensOnlyOnTheDevelopmentDeviceAndItsChoiceIsUsed() {
        LoginActivity release = startLogin();
        // With Robolectric's default Wi-Fi MAC address the app counts as a release build, and the
        // server row opens nothing.
        click(release, R.id.vServer);
        assertNull(ShadowDialog.getLatestDialog());

        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        shadowOf(info).setMacAddress("02:00:00:00:00:01");
        shadowOf(wifi).setConnectionInfo(info);
        // isReleaseVersion is decided in onCreate from the MAC address, so onCreate is run again
        // after the address is changed.
        PosToolsApp.getInstance().onCreate();
        assertFalse(PosToolsApp.getInstance().isReleaseVersion());

        // The saved server here cannot answer, so the login below succeeds only if the dialog's
        // choice replaces it.
        SP.getPublic().put("server", "http://127.0.0.1:1/cultural");
        LoginActivity dev = startLogin();
        click(dev, R.id.vServer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_server)).setText(backend.baseUrl());
        // Confirming closes the dialog and makes the typed address the one HttpPath hands out.
        click(dialog.findViewById(R.id.btn_server_ok));
        assertFalse(dialog.isShowing());
        assertEquals(backend.baseUrl(), HttpPath.getSERVER());
        ((EditText) dev.findViewById(R.id.et_user)).setText("erp");
        ((EditText) dev.findViewById(R.id.et_password)).setText("123456");
        click(dev, R.id.rl_login);
        // The login reaching the backend shows that requests use the dialog's choice.
        waitForStarted(dev);
    }

    @Test
    public void mainScreenShowsTheShopAndErpEntriesAndLogoutReturnsToLogin() {
        saveShop(2, "0");
        ShareDate.saveAutoLogin(true);
        // Shop 2 with flag 0, opened without ERP support: the shop name is shown and the record
        // and refund entries are hidden.
        MainActivity plain = open(MainActivity.class, new Intent().putExtra("hasErpSupport", 0));
        assertEquals("街角书店", ((TextView) plain.findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals("3.0.1", ((TextView) plain.findViewById(R.id.tv_bank)).getText().toString());
        assertFalse(plain.findViewById(R.id.rl_rec_order).isShown());
        assertFalse(plain.findViewById(R.id.rl_refund).isShown());

        // With hasErpSupport 1, the same screen shows both ERP entries.
        MainActivity erp = open(MainActivity.class, new Intent().putExtra("hasErpSupport", 1));
        assertTrue(erp.findViewById(R.id.rl_rec_order).isShown());
        assertTrue(erp.findViewById(R.id.rl_refund).isShown());
        // Logout asks for confirmation first. Accepting returns to the login screen, turns
        // auto-login off and empties the saved shop id.
        click(erp, R.id.rl_logout);
        com.gc.materialdesign.widgets.Dialog ask = (com.gc.materialdesign.widgets.Dialog) ShadowDialog.getLatestDialog();
        assertEquals("确定", ask.getButtonAccept().getText().toString());
        click(ask.getButtonAccept());
        assertEquals(LoginActivity.class.getName(), shadowOf(erp).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShareDate.isAutoLogin());
        assertEquals("", ShareDate.getShopInfo());
    }
}
