package com.garrira.postools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garrira.postools.dialog.store.SP;
import com.garrira.postools.utils.ShareDate;

import backend.BackendServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Starts the backend stand-in for each test and points the app at it, as a cashier's setting would. */
public abstract class AppTestBase {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        java.lang.reflect.Field cached = ShareDate.class.getDeclaredField("sharedPreferences");
        cached.setAccessible(true);
        cached.set(null, null);
        // ButterKnife's click debounce is static: a test that ended before its re-enable ran
        // would otherwise swallow the next test's first click.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // xUtils keeps the first application it is given; Robolectric makes a new one per test.
        java.lang.reflect.Field app = org.xutils.x.Ext.class.getDeclaredField("app");
        app.setAccessible(true);
        app.set(null, RuntimeEnvironment.getApplication());
        // So is the library's one loading dialog, which would belong to an earlier test's window.
        java.lang.reflect.Field loading = com.garrira.maryuntvlib.utils.GarriraUtils.class.getDeclaredField("loadingDialog");
        loading.setAccessible(true);
        loading.set(null, null);
        backend = new BackendServer(0);
        SP.getPublic().put("server", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Lets the main looper and the network run until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until the activity starts another one for a result and returns it. */
    protected static org.robolectric.shadows.ShadowActivity.IntentForResult waitForStartedForResult(Activity activity) {
        org.robolectric.shadows.ShadowActivity.IntentForResult[] started = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        return started[0];
    }

    /** Clicks as a user would, one tap at a time. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the activity starts another one and returns that intent. */
    protected static Intent waitForStarted(Activity activity) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** What LoginActivity saves for a logged-in shop. */
    protected static void saveShop(int shopInfoId, String showButton) {
        ShareDate.saveShopInfo(String.valueOf(shopInfoId));
        ShareDate.saveShopName(shopInfoId == 1 ? "文创小店" : "街角书店");
        ShareDate.saveUserName(shopInfoId == 1 ? "erp" : "plain");
        ShareDate.saveShowButton(showButton);
    }

    /**
     * Pulls the refresh layout down, as a finger at the top of its list would, and waits until the
     * screen ends the refresh.
     */
    protected static void pullToRefresh(Activity activity) throws Exception {
        android.support.v4.widget.SwipeRefreshLayout layout =
                (android.support.v4.widget.SwipeRefreshLayout) activity.findViewById(R.id.sr_order);
        java.lang.reflect.Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        waitFor(() -> !layout.isRefreshing());
        settle();
    }

    /** Lets the main looper and the network run for a while, for what must not happen. */
    protected static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A GET from outside the app, e.g. the customer's phone opening a pay URL. */
    protected static String fetch(String url) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        try (java.io.InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    protected static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** The activity that was started for a result, taken off both of the host's lists. */
    protected static org.robolectric.shadows.ShadowActivity.IntentForResult nextForResult(Activity activity) {
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** The scanner hands its text back to the activity that asked for it. */
    protected static void scan(Activity activity, String text) {
        org.robolectric.shadows.ShadowActivity.IntentForResult scanner = nextForResult(activity);
        org.junit.Assert.assertEquals(com.acker.simplezxing.activity.CaptureActivity.class.getName(),
                scanner.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
    }

    protected static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    }
}
