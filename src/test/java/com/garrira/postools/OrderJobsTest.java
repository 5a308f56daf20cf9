/*
 * Exercises order lookup and the order details screen against the local backend. It covers
 * scanning order codes, the query list with search, date range, refresh and paging, the details
 * drawn for each state, card and QR payment, and confirming or verifying an order. Screens load
 * asynchronously, so tests wait with waitFor on a view or toast, and read adapter rows only once
 * their view holders exist. Several tests swap the backend mid-test. Stopping the running server
 * while the saved setting still points at it makes the next request fail, and saving the new
 * server's address lets later requests succeed.
 */
package com.garrira.postools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;

import com.gc.materialdesign.widgets.Dialog;
import com.garrira.maryuntvlib.view.BaseRecyclerView;
import com.garrira.postools.adapter.OrderListAdapter;
import com.garrira.postools.dialog.store.SP;
import com.garrira.postools.entity.OrderInfo;
import com.garrira.postools.ui.ErWeiMaActivity;
import com.garrira.postools.ui.MainActivity;
import com.garrira.postools.ui.OrderDetailsActivity;
import com.garrira.postools.ui.OrderQueryActivity;
import com.garrira.postools.utils.ShareDate;
import com.jzxiang.pickerview.TimePickerDialog;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends AppTestBase {

    @Before
    public void loggedIn() {
        saveShop(1, "1");
        grantCamera();
    }

    /**
     * FROM is passed as given, even when null; "query", which the query list sends, hides the pay
     * button. The wait ends when rl_all is VISIBLE, which the tests treat as the order having been
     * drawn.
     */
    private OrderDetailsActivity details(String orderNo, String from) {
        OrderDetailsActivity details = open(OrderDetailsActivity.class,
                new Intent().putExtra("ORDERSID", orderNo).putExtra("FROM", from));
        waitFor(() -> details.findViewById(R.id.rl_all).getVisibility() == View.VISIBLE);
        return details;
    }

    /**
     * The state text changes only after a backend reply, so it is polled rather than read once.
     */
    private static void waitForState(Activity details, String state) {
        waitFor(() -> state.equals(text(details, R.id.tv_order_state)));
    }

    /**
     * Throws a NullPointerException if the row has not been bound yet, so callers wait for its
     * view holder first.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((android.widget.TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void scanningAnOrderCodeOnTheMainScreenOpensItsDetails() {
        MainActivity main = open(MainActivity.class, new Intent().putExtra("hasErpSupport", 1));
        click(main, R.id.rl_scan_code);
        // The backend maps the scanned order code to the internal order number, and the details
        // screen is started with that number.
        scan(main, "ORDERCODE-1004");
        Intent opened = waitForStarted(main);
        assertEquals(OrderDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("20261204004", opened.getStringExtra("ORDERSID"));
    }

    @Test
    public void scanningAnUnknownCodeOrAMissingOrderOnlyTells() {
        // Without the extra, the main screen still scans. An unrecognised code and a code for a
        // missing order each only toast and start nothing.
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.rl_scan_code);
        scan(main, "NOT-A-CODE");
        waitForToast("无效的订单码");
        click(main, R.id.rl_scan_code);
        scan(main, "ORDERCODE-GONE");
        waitForToast("没有找到订单");
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void orderQueryListsOrdersSearchesAndOpensARow() throws Exception {
        OrderQueryActivity query = open(OrderQueryActivity.class, new Intent());
        RecyclerView list = (RecyclerView) query.findViewById(R.id.rv_order);
        // In this data each order takes three adapter rows: a head with the customer and state, a
        // goods row, and a foot with the count and subtotal. So 33 rows are 11 orders, and one
        // matching order gives 3 rows.
        waitFor(() -> list.getAdapter().getItemCount() == 33);
        assertEquals("林三", rowText(list, 0, R.id.tv_username));
        assertEquals("已发货", rowText(list, 0, R.id.tv_pay_state));
        assertEquals("茶具", rowText(list, 1, R.id.tv_good_name));
        assertEquals("共1件商品   小计:", rowText(list, 2, R.id.good_num));
        assertEquals("￥80.00", rowText(list, 2, R.id.good_sum_price));

        EditText search = (EditText) query.findViewById(R.id.et_seach);
        search.setText("1204004");
        // Searching by part of an order number narrows the list to that one order.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("尚未核销", rowText(list, 0, R.id.tv_pay_state));

        // Tapping the goods row opens the order's details for a result, with FROM set to query.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        ShadowActivity.IntentForResult opened = shadowOf(query).getNextStartedActivityForResult();
        assertEquals("20261204004", opened.intent.getStringExtra("ORDERSID"));
        assertEquals("query", opened.intent.getStringExtra("FROM"));
        // A new search lost to the network leaves no stale rows to bind or tap.
        BackendServer next = new BackendServer(0);
        backend.stop();
        backend = next;
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForToast(query.getString(R.string.network_error));
        settle();
        // After the failed search the list shows no rows at all, not the order found before.
        assertEquals(0, list.getChildCount());

        // A head row recycled from a shipped order to one in state 1 loses the old label.
        java.util.List<OrderInfo> heads = new java.util.ArrayList<>();
        // Two head rows, the first in state 4 and the second in state 1, are bound to one view
        // holder in turn, as a recycled row would be.
        for (String state : new String[]{"4", "1"}) {
            heads.add(new OrderInfo(1, "林三", "", "1", "", "", "", "", "", "", "", "", "", "", "", "", state, "T"));
        }
        OrderListAdapter adapter = new OrderListAdapter((BaseRecyclerView) list, heads);
        // View type 1 is the head row, the one that holds tv_pay_state.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 1);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        // State 1 has no label, so binding it must clear the label that state 4 set.
        assertEquals("", ((android.widget.TextView) holder.itemView.findViewById(R.id.tv_pay_state)).getText().toString());
    }

    /**
     * Opens the date picker fragment tagged "all" from the given time row, sets the date in its
     * DatePicker and confirms. month is zero-based, as DatePicker.updateDate takes it.
     */
    private static void pickDate(OrderQueryActivity query, int id, int year, int month, int day) {
        click(query, id);
        TimePickerDialog picker = (TimePickerDialog) query.getSupportFragmentManager().findFragmentByTag("all");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        DatePicker datePicker = findDatePicker(dialog.getWindow().getDecorView());
        datePicker.updateDate(year, month, day);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Depth-first search of the view tree; returns the first DatePicker it meets, or null if there
     * is none.
     */
    private static DatePicker findDatePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                DatePicker found = findDatePicker(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void dateRangeQueriesRefreshRepeatsAndLeavingClearsTheDates() throws Exception {
        // Kept as a controller so that the screen can be taken through pause, stop and destroy at
        // the end.
        ActivityController<OrderQueryActivity> controller = Robolectric.buildActivity(OrderQueryActivity.class).setup();
        OrderQueryActivity query = controller.get();
        RecyclerView list = (RecyclerView) query.findViewById(R.id.rv_order);
        waitFor(() -> list.getAdapter().getItemCount() == 33);
        // updateDate takes a zero-based month, so 11 is saved as month 12 in the yyyy-MM-dd start
        // time.
        pickDate(query, R.id.rl_left_time, 2026, 11, 2);
        assertEquals("2026-12-02", ShareDate.getStarttime());
        // A start date alone does not query again, so the list keeps all 33 rows.
        assertEquals(33, list.getAdapter().getItemCount());
        pickDate(query, R.id.rl_right_time, 2026, 11, 5);
        assertEquals("2026-12-05", text(query, R.id.tv_end_time));
        // Once both ends are set, the list reloads for the range: 12 rows, which is four orders.
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        // A pull-to-refresh repeats the ranged query and keeps the range, so the count stays 12
        // and the first order is the cancelled one.
        pullToRefresh(query);
        waitFor(() -> list.getAdapter().getItemCount() == 12 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("孙七", rowText(list, 0, R.id.tv_username));
        assertEquals("订单取消", rowText(list, 0, R.id.tv_pay_state));

        // Destroying the screen empties both saved dates, so the next query screen starts without
        // a range.
        controller.pause().stop().destroy();
        assertEquals("", ShareDate.getStarttime());
        assertEquals("", ShareDate.getEndtime());
    }

    @Test
    public void reachingTheEndLoadsTheNextPageUntilAnEmptyOne() throws Exception {
        OrderQueryActivity query = open(OrderQueryActivity.class, new Intent());
        RecyclerView list = (RecyclerView) query.findViewById(R.id.rv_order);
        waitFor(() -> list.getAdapter().getItemCount() == 33);
        // A page lost to the network is asked for again by the next load-more.
        BackendServer next = new BackendServer(0);
        backend.stop();
        // Scrolling far past the end reaches the last row and starts a load-more.
        list.scrollBy(0, 100_000);
        waitForToast(query.getString(R.string.network_error));
        // The failed page is not counted, so pageNum stays 1 and the next load-more asks for the
        // same page again.
        assertEquals(1, (int) ReflectionHelpers.getField(query, "pageNum"));
        backend = next;
        SP.getPublic().put("server", backend.baseUrl());
        // Scrolling up and then down again makes the list reach its end anew, which starts another
        // load-more.
        list.scrollBy(0, -100_000);
        list.scrollBy(0, 100_000);
        // The next page from the new backend is empty, and the screen reports that with its
        // no-more toast.
        waitForToast(query.getString(R.string.no_more_order));
        ShadowToast.reset();
        list.scrollBy(0, -100_000);
        list.scrollBy(0, 100_000);
        settle();
        // After the empty page, reaching the end again neither toasts nor adds rows.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(33, list.getAdapter().getItemCount());
    }

    @Test
    public void aScannedCodeReplacesTheSearchAndClearsTheDates() {
        // The dates are saved both before and after opening, so they are set when the scan's
        // result arrives, whatever the screen does with them on start.
        ShareDate.saveStartTime("2026-12-01");
        ShareDate.saveEndTime("2026-12-02");
        OrderQueryActivity query = open(OrderQueryActivity.class, new Intent());
        ShareDate.saveStartTime("2026-12-01");
        ShareDate.saveEndTime("2026-12-02");
        RecyclerView list = (RecyclerView) query.findViewById(R.id.rv_order);
        click(query, R.id.rl_scan_code);
        scan(query, "ORDERCODE-1001");
        // A scanned order code sets the search text to the internal order number and loads that
        // one order's three rows.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("20261201001", text(query, R.id.et_seach));
        // The scan also clears the saved start time and puts the start label back to its
        // placeholder.
        assertEquals("", ShareDate.getStarttime());
        assertEquals("订单开始时间", text(query, R.id.tv_start_time));
    }

    @Test
    public void detailsDrawEachStateAndPayMode() throws Exception {
        // Opened without FROM, the unpaid order shows the pay button, the closing notice and its
        // creation time. It hides the paid time and shows 30.00 with a discount of - 0.00.
        OrderDetailsActivity unpaid = details("20261201001", null);
        assertEquals("未付款", text(unpaid, R.id.tv_order_state));
        assertTrue(unpaid.findViewById(R.id.btn_pay).isShown());
        assertEquals("1小时未支付，将关闭订单", text(unpaid, R.id.tv_latest_time));
        assertEquals("订单编号: 20261201001", text(unpaid, R.id.tv_order_mun));
        assertEquals("订单创建时间: 2026-12-01 09:10:00", text(unpaid, R.id.tv_order_create_time));
        assertFalse(unpaid.findViewById(R.id.tv_order_fukuan_time).isShown());
        assertEquals("30.00", text(unpaid, R.id.good_sum_price));
        assertEquals("- 0.00", text(unpaid, R.id.good_price_fav));

        // The same order opened from the query list hides the pay button.
        OrderDetailsActivity fromQuery = details("20261201001", "query");
        assertEquals("未付款", text(fromQuery, R.id.tv_order_state));
        assertFalse(fromQuery.findViewById(R.id.btn_pay).isShown());

        // The order paid by QR shows its scan prompt, keeps the pay button and lists its one
        // coupon.
        OrderDetailsActivity weixin = details("20261202002", null);
        assertEquals("请使用微信扫描二维码付款", text(weixin, R.id.tv_order_state));
        assertTrue(weixin.findViewById(R.id.btn_pay).isShown());
        RecyclerView coupons = (RecyclerView) weixin.findViewById(R.id.rv_coupon);
        assertEquals(1, coupons.getAdapter().getItemCount());

        // A paid external order offers confirm on the print row and shows its external number.
        OrderDetailsActivity external = details("20261203003", null);
        assertEquals("已付款", text(external, R.id.tv_order_state));
        assertEquals("确认订单", text(external, R.id.tv_print));
        assertTrue(external.findViewById(R.id.rl_print).isShown());
        assertEquals("外部订单号：EXT3003", text(external, R.id.tv_out_order));

        // A paid order awaiting verification offers verify on the print row and shows the ID-card
        // row and its paid time.
        OrderDetailsActivity verify = details("20261204004", null);
        assertEquals("尚未核销", text(verify, R.id.tv_order_state));
        assertEquals("核销订单", text(verify, R.id.tv_print));
        assertEquals("身份证号: 110101199001011234", text(verify, R.id.id_card));
        assertEquals("订单付款时间: 2026-12-04 12:01:00", text(verify, R.id.tv_order_fukuan_time));

        // A refund-applied order has no print row.
        OrderDetailsActivity refunded = details("20261205005", null);
        assertEquals("退款已申请", text(refunded, R.id.tv_order_state));
        assertFalse(refunded.findViewById(R.id.rl_print).isShown());

        // An unpaid external order shows the rl_pay row instead of the price block.
        OrderDetailsActivity externalUnpaid = details("20261210010", null);
        assertTrue(externalUnpaid.findViewById(R.id.rl_pay).isShown());
        assertFalse(externalUnpaid.findViewById(R.id.rl_price_info).isShown());

        // A GET on the backend's pay/scan path pays the order there, as the customer's phone
        // would; the screen learns of it only after a refresh.
        fetch(backend.baseUrl() + "/pay/scan?order=20261201001");
        pullToRefresh(unpaid);
        waitForState(unpaid, "尚未核销");
    }

    @Test
    public void cardPaymentOnALandiTerminalReportsThePaymentAndRedraws() {
        // Build.BRAND is set by reflection, so the details screen pays through the card app in the
        // package checked below.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "LANDI");
        OrderDetailsActivity details = details("20261201001", null);
        click(details, R.id.btn_pay);
        ShadowActivity.IntentForResult pay = waitForStartedForResult(details);
        assertEquals("com.landicorp.android.allinpay", pay.intent.getComponent().getPackageName());
        // The order string is the pay code, the order number and the coupon, joined with ||; here
        // the coupon part is 无.
        assertEquals("PC20261201001||20261201001||无", pay.intent.getStringExtra("orderNum"));
        // RESULT_OK with an empty intent is enough for the screen to report the payment and
        // reload, which moves the order to not yet verified.
        shadowOf(details).receiveResult(pay.intent, Activity.RESULT_OK, new Intent());
        waitForState(details, "尚未核销");
    }

    @Test
    public void cardPaymentCancelTellsTheReasonAndAKnownPayCodeIsReused() {
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "LANDI");
        OrderDetailsActivity details = details("20261209009", null);
        click(details, R.id.btn_pay);
        // Read without waiting: for an order that already has a pay code, the card app is started
        // within the click, using that code, PC-OLD-9.
        ShadowActivity.IntentForResult pay = shadowOf(details).getNextStartedActivityForResult();
        assertEquals("PC-OLD-9||20261209009||无", pay.intent.getStringExtra("orderNum"));
        shadowOf(details).receiveResult(pay.intent, Activity.RESULT_CANCELED, new Intent().putExtra("reason", "余额不足"));
        // A cancel toasts the reason sent back by the card app and leaves the order unpaid.
        waitForToast("余额不足");
        assertEquals("未付款", text(details, R.id.tv_order_state));
    }

    @Test
    public void qrPaymentShowsTheCodeAndClosesOncePaid() throws Exception {
        OrderDetailsActivity details = details("20261202002", null);
        click(details, R.id.btn_pay);
        // For this order, pay starts ErWeiMaActivity with the pay URL in the code extra, an
        // address on the local backend.
        ShadowActivity.IntentForResult qr = waitForStartedForResult(details);
        assertEquals(ErWeiMaActivity.class.getName(), qr.intent.getComponent().getClassName());
        String payUrl = qr.intent.getStringExtra("code");
        assertTrue(payUrl.startsWith(backend.baseUrl()));

        // Back while a poll is on its way: the unpaid reply queues no further poll.
        ActivityController<ErWeiMaActivity> left = Robolectric.buildActivity(ErWeiMaActivity.class, qr.intent).setup();
        // One second of looper time lets a poll go out before the back button and the full
        // teardown run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        left.get().findViewById(R.id.back).performClick();
        left.pause().stop().destroy();
        settle();
        // Read by reflection from the destroyed screen; no message with what 1000 may remain
        // queued.
        assertFalse(((android.os.Handler) ReflectionHelpers.getField(left.get(), "refreshPayStatusHandler")).hasMessages(1000));

        ErWeiMaActivity erweima = open(ErWeiMaActivity.class, qr.intent);
        // A second screen for the same intent shows the amount and draws a QR image.
        assertEquals("¥ 20.50", text(erweima, R.id.money));
        assertNotNull(((ImageView) erweima.findViewById(R.id.iv_erweima)).getDrawable());
        settle();
        // While the order is unpaid, the screen keeps polling and stays open.
        assertFalse(erweima.isFinishing());
        // A poll lost to the network is followed by the next one.
        BackendServer next = new BackendServer(0);
        backend.stop();
        // Looper time passes while the old server is down, so a poll fails.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        settle();
        backend = next;
        // Saving the new server's address makes later polls reach it. Paying there lets the next
        // poll see the order as paid and close the screen.
        SP.getPublic().put("server", backend.baseUrl());
        fetch(backend.baseUrl() + "/pay/scan?order=20261202002");
        waitFor(erweima::isFinishing);

        // Even with RESULT_CANCELED and no data, the details screen reloads and shows the new
        // state.
        shadowOf(details).receiveResult(qr.intent, Activity.RESULT_CANCELED, null);
        waitForState(details, "尚未核销");
    }

    @Test
    public void externalOrderPaysByQrAndReusesItsPayInfo() throws Exception {
        OrderDetailsActivity details = details("20261210010", null);
        // An unpaid external order pays through rl_pay, which also starts a QR screen for a
        // result.
        click(details, R.id.rl_pay);
        ShadowActivity.IntentForResult qr = waitForStartedForResult(details);
        String payUrl = qr.intent.getStringExtra("code");
        pullToRefresh(details);
        click(details, R.id.rl_pay);
        // After the refresh, the second click starts the QR screen within the click and reuses the
        // same pay URL.
        assertEquals(payUrl, shadowOf(details).getNextStartedActivityForResult().intent.getStringExtra("code"));
    }

    @Test
    public void confirmingOrVerifyingASettledOrderSendsItsNewState() {
        OrderDetailsActivity external = details("20261203003", null);
        // Print on the paid external order confirms it after a dialog, and the backend moves the
        // order to shipped.
        click(external, R.id.rl_print);
        Dialog confirm = (Dialog) ShadowDialog.getLatestDialog();
        click(confirm.getButtonAccept());
        waitForState(external, "已发货");

        OrderDetailsActivity plain = details("20261204004", null);
        // The same row on the order awaiting verification verifies it, moving it to verified.
        click(plain, R.id.rl_print);
        click(((Dialog) ShadowDialog.getLatestDialog()).getButtonAccept());
        waitForState(plain, "已成功核销");
    }
}
