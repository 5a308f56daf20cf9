/*
 * Copies each view that OrderDetailsActivity needs from a layout into the activity's matching
 * fields, looking each one up by resource id. Four of those views also get a click listener that
 * calls the activity's single onViewClicked handler. bind has to run before the activity touches
 * any of these fields, and unbind clears them again. Every lookup is required, so a layout that
 * lacks any of the ids fails during bind.
 */
package com.garrira.postools.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrira.maryuntvlib.view.BaseRecyclerView;
import com.garrira.postools.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T is bounded by OrderDetailsActivity, so bind and unbind can write the activity's
 * package-visible fields directly for that class or any subclass.
 */
public class OrderDetailsActivity$$ViewBinder<T extends com.garrira.postools.ui.OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is needed only long enough to assign it, and
    // to attach a listener where there is one.
    View view;
    // findRequiredView fails when the id is absent from source. The description string is only
    // used to name the field in that failure message, so a missing view is reported at bind time
    // rather than left as a null field.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView converts the found View to the type declared on the field, a TextView here. A view
    // of a different class fails with the same description instead of a later ClassCastException
    // at the point of use.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rv_order, "field 'rvOrder'");
    target.rvOrder = finder.castView(view, R.id.rv_order, "field 'rvOrder'");
    view = finder.findRequiredView(source, R.id.iv_title_image, "field 'ivTitleImage'");
    target.ivTitleImage = finder.castView(view, R.id.iv_title_image, "field 'ivTitleImage'");
    // The description names both a field and a method because this view is assigned to a field and
    // also receives a click listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The anonymous listener captures target, which is why the parameter is final. It passes the
    // clicked view on, so onViewClicked can switch on its id. Debouncing drops taps that arrive
    // too quickly after an accepted one, so a fast double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
    target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
    view = finder.findRequiredView(source, R.id.rl_price_info, "field 'rlPriceInfo'");
    target.rlPriceInfo = finder.castView(view, R.id.rl_price_info, "field 'rlPriceInfo'");
    // The print row uses the same forwarding pattern. In the activity, a click here opens a
    // confirmation dialog, and debouncing keeps a double tap from opening two.
    view = finder.findRequiredView(source, R.id.rl_print, "field 'rlPrint' and method 'onViewClicked'");
    target.rlPrint = finder.castView(view, R.id.rl_print, "field 'rlPrint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_consignee, "field 'tvConsignee'");
    target.tvConsignee = finder.castView(view, R.id.tv_consignee, "field 'tvConsignee'");
    view = finder.findRequiredView(source, R.id.tv_consignee_name, "field 'tvConsigneeName'");
    target.tvConsigneeName = finder.castView(view, R.id.tv_consignee_name, "field 'tvConsigneeName'");
    view = finder.findRequiredView(source, R.id.tv_consignee_number, "field 'tvConsigneeNumber'");
    target.tvConsigneeNumber = finder.castView(view, R.id.tv_consignee_number, "field 'tvConsigneeNumber'");
    view = finder.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo'");
    target.rlUserInfo = finder.castView(view, R.id.rl_user_info, "field 'rlUserInfo'");
    view = finder.findRequiredView(source, R.id.tv_discount_info, "field 'tvDiscountInfo'");
    target.tvDiscountInfo = finder.castView(view, R.id.tv_discount_info, "field 'tvDiscountInfo'");
    view = finder.findRequiredView(source, R.id.tv_discount_time, "field 'tvDiscountTime'");
    target.tvDiscountTime = finder.castView(view, R.id.tv_discount_time, "field 'tvDiscountTime'");
    view = finder.findRequiredView(source, R.id.tv_discount_num, "field 'tvDiscountNum'");
    target.tvDiscountNum = finder.castView(view, R.id.tv_discount_num, "field 'tvDiscountNum'");
    view = finder.findRequiredView(source, R.id.rl_discount_info, "field 'rlDiscountInfo'");
    target.rlDiscountInfo = finder.castView(view, R.id.rl_discount_info, "field 'rlDiscountInfo'");
    view = finder.findRequiredView(source, R.id.tv_order_mun, "field 'tvOrderMun'");
    target.tvOrderMun = finder.castView(view, R.id.tv_order_mun, "field 'tvOrderMun'");
    view = finder.findRequiredView(source, R.id.tv_order_jiaoyi_num, "field 'tvOrderJiaoyiNum'");
    target.tvOrderJiaoyiNum = finder.castView(view, R.id.tv_order_jiaoyi_num, "field 'tvOrderJiaoyiNum'");
    view = finder.findRequiredView(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'");
    target.tvOrderCreateTime = finder.castView(view, R.id.tv_order_create_time, "field 'tvOrderCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_order_fukuan_time, "field 'tvOrderFukuanTime'");
    target.tvOrderFukuanTime = finder.castView(view, R.id.tv_order_fukuan_time, "field 'tvOrderFukuanTime'");
    // The pay button forwards the same way. Because its handler starts a payment flow or a network
    // request, suppressing rapid repeat taps limits how many flows one burst of taps can start.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_user_image, "field 'ivUserImage'");
    target.ivUserImage = finder.castView(view, R.id.iv_user_image, "field 'ivUserImage'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.rl_shop_info, "field 'rlShopInfo'");
    target.rlShopInfo = finder.castView(view, R.id.rl_shop_info, "field 'rlShopInfo'");
    view = finder.findRequiredView(source, R.id.good_money, "field 'goodMoney'");
    target.goodMoney = finder.castView(view, R.id.good_money, "field 'goodMoney'");
    view = finder.findRequiredView(source, R.id.good_sum_price, "field 'goodSumPrice'");
    target.goodSumPrice = finder.castView(view, R.id.good_sum_price, "field 'goodSumPrice'");
    view = finder.findRequiredView(source, R.id.good_money_fav, "field 'goodMoneyFav'");
    target.goodMoneyFav = finder.castView(view, R.id.good_money_fav, "field 'goodMoneyFav'");
    view = finder.findRequiredView(source, R.id.good_price_fav, "field 'goodPriceFav'");
    target.goodPriceFav = finder.castView(view, R.id.good_price_fav, "field 'goodPriceFav'");
    view = finder.findRequiredView(source, R.id.good_money_really, "field 'goodMoneyReally'");
    target.goodMoneyReally = finder.castView(view, R.id.good_money_really, "field 'goodMoneyReally'");
    view = finder.findRequiredView(source, R.id.good_price_really, "field 'goodPriceReally'");
    target.goodPriceReally = finder.castView(view, R.id.good_price_really, "field 'goodPriceReally'");
    view = finder.findRequiredView(source, R.id.rl_pay_info, "field 'rlPayInfo'");
    target.rlPayInfo = finder.castView(view, R.id.rl_pay_info, "field 'rlPayInfo'");
    view = finder.findRequiredView(source, R.id.rv_coupon, "field 'rvCoupon'");
    target.rvCoupon = finder.castView(view, R.id.rv_coupon, "field 'rvCoupon'");
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
    // castView returns the type declared on the field, so this works for the refresh library's
    // SmartRefreshLayout exactly as it does for platform widgets.
    view = finder.findRequiredView(source, R.id.sr_order, "field 'srOrder'");
    target.srOrder = finder.castView(view, R.id.sr_order, "field 'srOrder'");
    view = finder.findRequiredView(source, R.id.tv_latest_time, "field 'tvLatestTime'");
    target.tvLatestTime = finder.castView(view, R.id.tv_latest_time, "field 'tvLatestTime'");
    view = finder.findRequiredView(source, R.id.id_card, "field 'idCard'");
    target.idCard = finder.castView(view, R.id.id_card, "field 'idCard'");
    view = finder.findRequiredView(source, R.id.rl_idcard_info, "field 'rlIdcardInfo'");
    target.rlIdcardInfo = finder.castView(view, R.id.rl_idcard_info, "field 'rlIdcardInfo'");
    view = finder.findRequiredView(source, R.id.rl_out_order, "field 'rlOutOrder'");
    target.rlOutOrder = finder.castView(view, R.id.rl_out_order, "field 'rlOutOrder'");
    // rlPay is the fourth and last view that forwards clicks. The activity handles it in the same
    // switch as btnPay, using the view's id to tell them apart.
    view = finder.findRequiredView(source, R.id.rl_pay, "field 'rlPay' and method 'onViewClicked'");
    target.rlPay = finder.castView(view, R.id.rl_pay, "field 'rlPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_out_order, "field 'tvOutOrder'");
    target.tvOutOrder = finder.castView(view, R.id.tv_out_order, "field 'tvOutOrder'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // Each lookup is independent of the others. Their order affects only which missing id is
    // reported first when several are absent.
    view = finder.findRequiredView(source, R.id.tv_print, "field 'tvPrint'");
    target.tvPrint = finder.castView(view, R.id.tv_print, "field 'tvPrint'");
  }

  /**
   * unbind sets to null every field that bind assigned, so the activity no longer holds references
   * to the old view hierarchy.
   */
  @Override
  public void unbind(T target) {
    // After this runs, any code that reads these fields gets null until bind is called again.
    target.title = null;
    target.rvOrder = null;
    target.ivTitleImage = null;
    target.back = null;
    target.toolbar = null;
    target.tvOrderState = null;
    target.tvOrderPrice = null;
    target.rlPriceInfo = null;
    target.rlPrint = null;
    target.tvConsignee = null;
    target.tvConsigneeName = null;
    target.tvConsigneeNumber = null;
    target.rlUserInfo = null;
    target.tvDiscountInfo = null;
    target.tvDiscountTime = null;
    target.tvDiscountNum = null;
    target.rlDiscountInfo = null;
    target.tvOrderMun = null;
    target.tvOrderJiaoyiNum = null;
    target.tvOrderCreateTime = null;
    target.tvOrderFukuanTime = null;
    target.btnPay = null;
    target.ivUserImage = null;
    target.tvUsername = null;
    target.rlShopInfo = null;
    target.goodMoney = null;
    target.goodSumPrice = null;
    target.goodMoneyFav = null;
    target.goodPriceFav = null;
    target.goodMoneyReally = null;
    target.goodPriceReally = null;
    target.rlPayInfo = null;
    target.rvCoupon = null;
    target.rlAll = null;
    target.srOrder = null;
    target.tvLatestTime = null;
    target.idCard = null;
    target.rlIdcardInfo = null;
    target.rlOutOrder = null;
    target.rlPay = null;
    target.tvOutOrder = null;
    target.tvPhone = null;
    target.tvPrint = null;
  }
}
