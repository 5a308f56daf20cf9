/*
 * Fills the activity's view fields from its layout and sends clicks on six of those views to one
 * handler. bind looks up each id in source through the Finder, casts the view into the matching
 * target field, and gives each clickable view a debouncing listener that passes the clicked view
 * to target.onViewClicked, which tells the six apart by view id. unbind only clears the fields, so
 * it belongs after bind, once the target no longer needs its views.
 */
package com.garrira.postools.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.garrira.postools.R;

/**
 * T is bounded to RecordOrderActivity, and this class sits in the same package, which lets it
 * assign that activity's package-visible fields directly.
 */
public class RecordOrderActivity$$ViewBinder<T extends com.garrira.postools.ui.RecordOrderActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The local view is reused for every lookup, so each listener must be attached right after its
   * own lookup and before the next one replaces it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the id is missing from source
    // or the view cannot be cast.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_shop_species, "field 'tvShopSpecies'");
    target.tvShopSpecies = finder.castView(view, R.id.tv_shop_species, "field 'tvShopSpecies'");
    view = finder.findRequiredView(source, R.id.rl_discount_info, "field 'rlDiscountInfo'");
    target.rlDiscountInfo = finder.castView(view, R.id.rl_discount_info, "field 'rlDiscountInfo'");
    view = finder.findRequiredView(source, R.id.et_orderno, "field 'etOrderno'");
    target.etOrderno = finder.castView(view, R.id.et_orderno, "field 'etOrderno'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.iv_title_image, "field 'ivTitleImage'");
    target.ivTitleImage = finder.castView(view, R.id.iv_title_image, "field 'ivTitleImage'");
    view = finder.findRequiredView(source, R.id.rl_rec_order, "field 'rlRecOrder'");
    target.rlRecOrder = finder.castView(view, R.id.rl_rec_order, "field 'rlRecOrder'");
    // The description names both the field and the method because this view gets a field and also
    // the click listener set just below.
    view = finder.findRequiredView(source, R.id.rl_print, "field 'rlPrint' and method 'onViewClicked'");
    target.rlPrint = finder.castView(view, R.id.rl_print, "field 'rlPrint'");
    // ButterKnife's debouncing listener filters out rapid repeat taps before it calls doClick, so
    // a quick double tap on this row does not run onViewClicked twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // p0 is the view that was clicked; onViewClicked switches on its id, so all six
          // listeners can share one target method.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_wbdd, "field 'tvWbdd'");
    target.tvWbdd = finder.castView(view, R.id.tv_wbdd, "field 'tvWbdd'");
    view = finder.findRequiredView(source, R.id.rl_orderon, "field 'rlOrderon'");
    target.rlOrderon = finder.castView(view, R.id.rl_orderon, "field 'rlOrderon'");
    view = finder.findRequiredView(source, R.id.rl_orders, "field 'rlOrders'");
    target.rlOrders = finder.castView(view, R.id.rl_orders, "field 'rlOrders'");
    view = finder.findRequiredView(source, R.id.rl_money, "field 'rlMoney'");
    target.rlMoney = finder.castView(view, R.id.rl_money, "field 'rlMoney'");
    // Same pattern as rlPrint: the field is assigned, then the listener goes on the same view
    // object that was just cast.
    view = finder.findRequiredView(source, R.id.rl_select_shop, "field 'rlSelectShop' and method 'onViewClicked'");
    target.rlSelectShop = finder.castView(view, R.id.rl_select_shop, "field 'rlSelectShop'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.scan_code, "field 'scanCode'");
    target.scanCode = finder.castView(view, R.id.scan_code, "field 'scanCode'");
    view = finder.findRequiredView(source, R.id.scan_waibu_code, "field 'scanWaibuCode' and method 'onViewClicked'");
    target.scanWaibuCode = finder.castView(view, R.id.scan_waibu_code, "field 'scanWaibuCode'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_scan_code, "field 'rlScanCode' and method 'onViewClicked'");
    target.rlScanCode = finder.castView(view, R.id.rl_scan_code, "field 'rlScanCode'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_youhuiquan, "field 'btYouhuiquan' and method 'onViewClicked'");
    target.btYouhuiquan = finder.castView(view, R.id.bt_youhuiquan, "field 'btYouhuiquan'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // These last two text views have no listener; onActivityResult in the activity fills them once
    // a coupon comes back.
    view = finder.findRequiredView(source, R.id.tv_discount_info, "field 'tvDiscountInfo'");
    target.tvDiscountInfo = finder.castView(view, R.id.tv_discount_info, "field 'tvDiscountInfo'");
    view = finder.findRequiredView(source, R.id.tv_discount_num, "field 'tvDiscountNum'");
    target.tvDiscountNum = finder.castView(view, R.id.tv_discount_num, "field 'tvDiscountNum'");
  }

  /**
   * Clears each of the 21 fields that bind set, so the activity stops holding view references. The
   * click listeners installed in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.tvShopSpecies = null;
    target.rlDiscountInfo = null;
    target.etOrderno = null;
    target.etMoney = null;
    target.ivTitleImage = null;
    target.rlRecOrder = null;
    target.rlPrint = null;
    target.back = null;
    target.toolbar = null;
    target.tvWbdd = null;
    target.rlOrderon = null;
    target.rlOrders = null;
    target.rlMoney = null;
    target.rlSelectShop = null;
    target.scanCode = null;
    target.scanWaibuCode = null;
    target.rlScanCode = null;
    target.btYouhuiquan = null;
    target.tvDiscountInfo = null;
    target.tvDiscountNum = null;
  }
}
