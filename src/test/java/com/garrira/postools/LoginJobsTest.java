package com.garrira.postools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.garrira.postools.ui.LoginActivity;
import com.garrira.postools.ui.MainActivity;
import com.garrira.postools.utils.ShareDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AppTestBase {

    private LoginActivity startLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void appStartsOnTheLoginScreen() {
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
        login.findViewById(R.id.rl_login).performClick();
        Intent main = waitForStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("hasErpSupport", 0));
        assertEquals("1", ShareDate.getShopInfo());
        assertEquals("文创小店", ShareDate.getShopName());
        assertEquals("1", ShareDate.getShowButton());
        assertTrue(login.isFinishing());
    }
}
