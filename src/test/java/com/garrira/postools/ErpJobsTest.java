/*
 * Drives the record-order, refund and pay-type screens of a logged-in ERP shop against the local
 * backend, and checks what each screen shows, toasts or starts. Each test opens a screen with
 * open(), acts through click() and scan(), and reads views, toasts and the intents Robolectric
 * records instead of launching them. No started activity really runs, so a test opens the next
 * screen itself from the recorded intent and hands results back with receiveResult. The order of
 * nextForResult, open and receiveResult calls therefore follows the order in which the app starts
 * its screens. Setup saves shop 1 with show-button "1" and grants the camera before any screen
 * opens.
 */
package com.garrira.postools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.gc.materialdesign.widgets.Dialog;
import com.garrira.postools.ui.DiscountCouponActivity;
import com.garrira.postools.ui.OrderDetailsActivity;
import com.garrira.postools.ui.PayFromCheckDialog;
import com.garrira.postools.ui.ReceiptMoneySuccessActivity;
import com.garrira.postools.ui.RecordOrderActivity;
import com.garrira.postools.ui.RefundActivity;
import com.garrira.postools.ui.SelectPayTypeActivity;
import com.garrira.postools.ui.dialog.BottomPopUpDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ErpJobsTest extends AppTestBase {

    /**
     * Runs after the base class has pointed the app at a fresh backend, so every screen a test
     * opens reads the shop saved here. Shop 1 is saved with user erp, which LoginJobsTest shows is
     * the account with ERP support.
     */
    @Before
    public void loggedInToAnErpShop() {
        saveShop(1, "1");
        // The scan buttons must start the scanner that scan() checks for, so the camera is granted
        // before any click.
        grantCamera();
    }

    /**
     * waitFor lets the main looper and the network run until the form row is shown. The print row
     * is the submit button that later tests click.
     */
    private RecordOrderActivity recordOrder() {
        RecordOrderActivity record = open(RecordOrderActivity.class, new Intent());
        waitFor(() -> record.findViewById(R.id.rl_rec_order).isShown());
        assertTrue(record.findViewById(R.id.rl_print).isShown());
        return record;
    }

    /**
     * Opens the bottom pop-up from rl_select_shop, finds it by its fragment tag "tag" and clicks
     * the first row whose text matches name.
     */
    private static void pickCategory(RecordOrderActivity record, String name) {
        click(record, R.id.rl_select_shop);
        BottomPopUpDialog popUp = (BottomPopUpDialog) record.getSupportFragmentManager().findFragmentByTag("tag");
        ViewGroup rows = (ViewGroup) popUp.getDialog().findViewById(android.R.id.content);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains name, ignoring case, so a name
        // that is part of another row's label could pick that row. With no match at all, get(0)
        // throws IndexOutOfBoundsException.
        rows.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
        // A pick must close the pop-up at once; a dialog already released to null also counts as
        // closed.
        assertFalse(popUp.getDialog() != null && popUp.getDialog().isShowing());
    }

    /**
     * setText runs the field's filters and watchers as typing would. A test can read the rewritten
     * text straight back, and the screen reacts to the change, for example by dropping a chosen
     * coupon.
     */
    private static void setMoney(Activity record, String money) {
        ((EditText) record.findViewById(R.id.et_money)).setText(money);
    }

    /** Scans the customer's QR, picks the first coupon in the coupon screen and returns it. */
    private DiscountCouponActivity scanCoupon(RecordOrderActivity record, String customerQr) {
        // The amount and category must already be set, or this click only toasts and starts
        // nothing.
        click(record, R.id.rl_scan_code);
        scan(record, customerQr);
        // Once scan() has taken the scanner entry, the coupon picker is the next activity started
        // for a result. nextForResult also pops it off the plain started list, so a later
        // waitForStarted does not return it.
        ShadowActivity.IntentForResult picker = nextForResult(record);
        assertEquals(DiscountCouponActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Opening the picker with the recorded intent gives it the extras the record screen put
        // there, such as CODE.
        return open(DiscountCouponActivity.class, picker.intent);
    }

    /** Scans MEMBER-501 and takes the first coupon the coupon screen lists for it. */
    private void chooseFirstCoupon(RecordOrderActivity record) {
        // Goes through scanCoupon, so the amount and category must already allow coupons. With
        // amount 20 and the book category, the backend lists three coupons.
        DiscountCouponActivity coupons = scanCoupon(record, "MEMBER-501");
        // For the scanned text MEMBER-501, the picker must be started with CODE C01.
        assertEquals("C01", coupons.getIntent().getStringExtra("CODE"));
        RecyclerView list = (RecyclerView) coupons.findViewById(R.id.rv_coupon);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out yet, so the
        // wait covers both the reply and the binding of the third row.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("文创图书券", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_username)).getText().toString());
        // The row taken is the one at adapter position 1, the second coupon; the picker then
        // finishes itself with its result.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        // The picker answers with code 100, not RESULT_OK, and the same code is handed back to the
        // record screen below.
        assertEquals(100, shadowOf(coupons).getResultCode());
        Intent chosen = shadowOf(coupons).getResultIntent();
        assertEquals("9001", chosen.getStringExtra("COUPONNO"));
        assertEquals("501", chosen.getStringExtra("customerId"));
        // Robolectric delivers no result by itself. Passing coupons.getIntent() as the request
        // lets the shadow find the request the record screen made.
        shadowOf(record).receiveResult(coupons.getIntent(), 100, chosen);
        // The shown discount row is how the screen confirms that a coupon is attached; later tests
        // watch this row disappear.
        assertTrue(record.findViewById(R.id.rl_discount_info).isShown());
    }

    @Test
    public void recordingAnOrderWithACouponCreatesItAndOpensItsDetails() {
        RecordOrderActivity record = recordOrder();
        // The order number field starts filled with today's date in yyyyMMdd form, which the test
        // then overwrites with W100.
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), text(record, R.id.et_orderno));
        ((EditText) record.findViewById(R.id.et_orderno)).setText("W100");
        setMoney(record, "20");
        pickCategory(record, "图书");
        assertEquals("图书", text(record, R.id.tv_shop_species));

        chooseFirstCoupon(record);
        // For coupon 9001, the row shows a 10-yuan discount and the number with a Q prefix, Q9001.
        assertEquals("10 元", text(record, R.id.tv_discount_info));
        assertEquals("券号  Q9001", text(record, R.id.tv_discount_num));
        // With order number, amount, category and coupon all set, submitting creates the order on
        // the backend and starts the details screen for it.
        click(record, R.id.rl_print);
        Intent details = waitForStarted(record);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());

        OrderDetailsActivity created = open(OrderDetailsActivity.class, details);
        waitFor(() -> created.findViewById(R.id.rl_all).isShown());
        assertEquals("外部订单号：W100", text(created, R.id.tv_out_order));
        // The price shown is the entered 20 less the 10-yuan coupon, giving 10.00; the external
        // number W100 is read back with the loaded order.
        assertEquals("10.00", text(created, R.id.good_price_really));
    }

    @Test
    public void amountFieldKeepsTwoDecimalsAndALeadingZeroOnlyBeforeThePoint() {
        // The amount field rewrites its own text. 12.345 is cut, not rounded, to 12.34. A lone
        // point gets a leading zero, giving 0. And 05 keeps only 0, because a leading zero may
        // only be followed by the point.
        RecordOrderActivity record = recordOrder();
        setMoney(record, "12.345");
        assertEquals("12.34", text(record, R.id.et_money));
        setMoney(record, ".");
        assertEquals("0.", text(record, R.id.et_money));
        setMoney(record, "05");
        assertEquals("0", text(record, R.id.et_money));
    }

    @Test
    public void scanningACouponNeedsAnAmountAndACategory() {
        RecordOrderActivity record = recordOrder();
        // The checks run in this order: empty amount, then amount form, then category. 12. with a
        // trailing point passes the empty check but fails the form check.
        click(record, R.id.rl_scan_code);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        setMoney(record, "12.");
        click(record, R.id.rl_scan_code);
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        setMoney(record, "12");
        click(record, R.id.rl_scan_code);
        assertEquals("请选择商品分类", ShadowToast.getTextOfLatestToast());
        // None of the three refused clicks started the scanner or any other screen.
        assertEquals(null, shadowOf(record).getNextStartedActivity());
    }

    @Test
    public void aCustomerWithoutUsableCouponsSeesWhy() {
        RecordOrderActivity record = recordOrder();
        // With amount 2 and the stationery category, the backend has no usable coupon for
        // MEMBER-501. The picker toasts and shows its empty view instead of a list.
        setMoney(record, "2");
        pickCategory(record, "文具");
        DiscountCouponActivity coupons = scanCoupon(record, "MEMBER-501");
        waitForToast("没有可用的优惠券");
        assertTrue(coupons.findViewById(R.id.no_coupon).isShown());
    }

    @Test
    public void changingTheAmountOrTheCategoryDropsTheCouponAndSubmitNeedsOne() {
        RecordOrderActivity record = recordOrder();
        setMoney(record, "20");
        pickCategory(record, "图书");
        chooseFirstCoupon(record);
        // Any change of amount drops the attached coupon: going from 20 to 21 hides the discount
        // row, and submitting then asks for a coupon.
        setMoney(record, "21");
        assertFalse(record.findViewById(R.id.rl_discount_info).isShown());
        click(record, R.id.rl_print);
        assertEquals("请选择优惠券", ShadowToast.getTextOfLatestToast());

        chooseFirstCoupon(record);
        // Picking another category drops the coupon in the same way.
        pickCategory(record, "文具");
        assertFalse(record.findViewById(R.id.rl_discount_info).isShown());
        // These steps show the order of the submit checks. With the amount empty, the amount toast
        // comes before the coupon one. Once the order number is emptied too, its toast wins. So
        // the order number is checked first, then the amount, then the coupon.
        setMoney(record, "");
        click(record, R.id.rl_print);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((EditText) record.findViewById(R.id.et_orderno)).setText("");
        click(record, R.id.rl_print);
        assertEquals("请输入外部订单号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExternalOrderCodeFillsAndLocksTheFields() {
        RecordOrderActivity record = recordOrder();
        // An external code is split at ___. The part before it loses its first two characters to
        // become the order number, and the part after it becomes the amount, so AB123___45.00
        // gives 123 and 45.00. AB123 has no separator and is refused. A___45.00, whose front part
        // has fewer than two characters, is refused as well.
        click(record, R.id.scan_waibu_code);
        scan(record, "AB123");
        assertEquals("二维码有误", ShadowToast.getTextOfLatestToast());
        // Cleared so that the next, identical toast is known to come from the second scan and not
        // the first.
        ShadowToast.reset();
        click(record, R.id.scan_waibu_code);
        scan(record, "A___45.00");
        assertEquals("二维码有误", ShadowToast.getTextOfLatestToast());
        click(record, R.id.scan_waibu_code);
        scan(record, "AB123___45.00");
        assertEquals("123", text(record, R.id.et_orderno));
        assertEquals("45.00", text(record, R.id.et_money));
        // Once filled from a code, both fields stop taking focus and so cannot be edited.
        assertFalse(record.findViewById(R.id.et_orderno).isFocusable());
        assertFalse(record.findViewById(R.id.et_money).isFocusable());
    }

    /**
     * Fires the keyboard's search action on the field, which is what starts a refund lookup here.
     */
    private static void search(RefundActivity refund, String number) {
        EditText search = (EditText) refund.findViewById(R.id.et_seach);
        search.setText(number);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void refundingASettledOrderOpensItsDetailsInTheRefundState() {
        RefundActivity refund = open(RefundActivity.class, new Intent());
        // EXT3007 is a settled, refundable order on the backend; its details fill sv_all once the
        // lookup returns.
        search(refund, "EXT3007");
        waitFor(() -> refund.findViewById(R.id.sv_all).isShown());
        assertTrue(refund.findViewById(R.id.tv_tuikuan).isShown());
        assertEquals("订单编号: 20261207007", text(refund, R.id.tv_order_mun));
        click(refund, R.id.tv_tuikuan);
        // Refunding first asks for confirmation in a material dialog; only its accept button sends
        // the request.
        click(((Dialog) ShadowDialog.getLatestDialog()).getButtonAccept());
        Intent details = waitForStarted(refund);
        assertEquals("退款申请成功!", ShadowToast.getTextOfLatestToast());
        // The details screen is started with the internal order number in ORDERSID, not the
        // external number that was searched for.
        assertEquals("20261207007", details.getStringExtra("ORDERSID"));
        OrderDetailsActivity refunded = open(OrderDetailsActivity.class, details);
        // A fresh load of the order shows the refund-applied state, so the backend changed the
        // order.
        waitFor(() -> "退款已申请".equals(text(refunded, R.id.tv_order_state)));
    }

    @Test
    public void refundSearchTellsAnEmptyUnknownOrUnrefundableOrder() {
        RefundActivity refund = open(RefundActivity.class, new Intent());
        // An empty search is refused without a network call, which is why its toast is asserted at
        // once. An unknown number needs the reply, so its toast is waited for.
        search(refund, "");
        assertEquals("请输入外部订单号", ShadowToast.getTextOfLatestToast());
        search(refund, "EXT-NONE");
        waitForToast("您的订单号输入有误，请核实后重新搜索");
        click(refund, R.id.rl_re_scan_code);
        // A scanned refund code drops its first two characters, as on the record screen. It fills
        // the search field with EXT3005 and runs the lookup by itself.
        scan(refund, "XXEXT3005___18.00");
        waitFor(() -> refund.findViewById(R.id.sv_all).isShown());
        assertEquals("EXT3005", text(refund, R.id.et_seach));
        // EXT3005 is found but cannot be refunded, so the screen gives the reason and hides the
        // refund button.
        assertEquals("该订单不能退款!", text(refund, R.id.tv_tuikuan_info));
        assertFalse(refund.findViewById(R.id.tv_tuikuan).isShown());
        // A second lookup replaces the first result and shows the button again for the refundable
        // order.
        search(refund, "EXT3007");
        waitFor(() -> refund.findViewById(R.id.sv_all).isShown());
        assertTrue(refund.findViewById(R.id.tv_tuikuan).isShown());
        assertEquals("可退款", text(refund, R.id.tv_tuikuan_info));
        click(refund, R.id.rl_re_scan_code);
        // X___18.00 is refused in the same way as A___45.00 on the record screen.
        scan(refund, "X___18.00");
        assertEquals("二维码有误", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the pay-type screen for order 1001 with pay code PC1, coupon Q1 and 30.00 to pay. The
     * first three make up the card app's order string, and money is what the cash dialog shows.
     */
    private SelectPayTypeActivity payType() {
        return open(SelectPayTypeActivity.class, new Intent().putExtra("PAYCODE", "PC1").putExtra("ORDERID", "1001")
                .putExtra("COUPONNO", "Q1").putExtra("ORDERSNO", "20261201001").putExtra("money", "30.00"));
    }

    @Test
    public void cashPaymentIsTakenOnTheServerAndShowsTheReceipt() {
        SelectPayTypeActivity select = payType();
        // Cash asks for confirmation in PayFromCheckDialog, which is started for a result.
        click(select, R.id.rl_money_pay);
        ShadowActivity.IntentForResult ask = nextForResult(select);
        PayFromCheckDialog dialog = open(PayFromCheckDialog.class, ask.intent);
        // The amount is shown with the yuan sign appended, so 30.00 becomes 30.00元.
        assertEquals("30.00元", text(dialog, R.id.tv_money));
        // look_cancle_form is the button that takes the cash: it starts the receipt screen, sets
        // result code 1 and finishes the dialog.
        click(dialog, R.id.look_cancle_form);
        Intent receipt = waitForStarted(dialog);
        assertEquals(ReceiptMoneySuccessActivity.class.getName(), receipt.getComponent().getClassName());
        assertEquals(1, shadowOf(dialog).getResultCode());
        assertTrue(dialog.isFinishing());
        // Handing result 1 back closes the pay-type screen as well.
        shadowOf(select).receiveResult(ask.intent, 1, null);
        assertTrue(select.isFinishing());

        // Loading the order afterwards shows the not-yet-verified state, so the backend recorded
        // the cash payment.
        OrderDetailsActivity paid = open(OrderDetailsActivity.class, new Intent().putExtra("ORDERSID", "20261201001"));
        waitFor(() -> "尚未核销".equals(text(paid, R.id.tv_order_state)));
    }

    @Test
    public void cardAppGetsThePayCodeAndCancelReturnsTwo() {
        SelectPayTypeActivity select = payType();
        click(select, R.id.rl_pos_pay);
        ShadowActivity.IntentForResult card = nextForResult(select);
        // The card app gets PAYCODE, ORDERID and COUPONNO joined with ||, here PC1||1001||Q1.
        assertEquals("PC1||1001||Q1", card.intent.getStringExtra("orderNum"));
        // On cancel, the screen toasts the reason extra sent back by the card app and then closes.
        shadowOf(select).receiveResult(card.intent, Activity.RESULT_CANCELED, new Intent().putExtra("reason", "已取消"));
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(select.isFinishing());

        // Opened directly with only money, to check its cancel path on its own.
        PayFromCheckDialog dialog = open(PayFromCheckDialog.class, new Intent().putExtra("money", "1.00"));
        click(dialog, R.id.btn_cancel);
        // btn_cancel ends with result code 2, against 1 for a payment that was taken.
        assertEquals(2, shadowOf(dialog).getResultCode());
    }
}
