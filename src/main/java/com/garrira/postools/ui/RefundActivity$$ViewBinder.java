/*
 * Connects a RefundActivity to the views of its layout. bind looks up each view by id in source,
 * casts it to the type of the matching field, and stores it on target. For back, rl_re_scan_code
 * and tv_tuikuan, bind also adds a click listener that forwards to target.onViewClicked. unbind
 * sets all of those fields back to null. The text passed with each id names the field, and also
 * the method where one is wired, so ButterKnife's error for a missing view or a wrong type points
 * at the right member.
 */
package com.garrira.postools.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrira.maryuntvlib.view.BaseRecyclerView;
import com.garrira.postools.R;

public class RefundActivity$$ViewBinder<T extends com.garrira.postools.ui.RefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single View local is reused for every lookup. Each field takes two steps, findRequiredView
    // and then castView, so a missing id and a view of the wrong class give separate errors that
    // name the same field.
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // title is the header text that onCreate sets right after binding, so this field must be
    // filled before that call.
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.et_seach, "field 'etSeach'");
    target.etSeach = (EditText) finder.castView(view, R.id.et_seach, "field 'etSeach'");
    view = finder.findRequiredView(source, R.id.tv_out_order, "field 'tvOutOrder'");
    target.tvOutOrder = (TextView) finder.castView(view, R.id.tv_out_order, "field 'tvOutOrder'");
    view = finder.findRequiredView(source, R.id.tv_consignee, "field 'tvConsignee'");
    target.tvConsignee = (TextView) finder.castView(view, R.id.tv_consignee, "field 'tvConsignee'");
    view = finder.findRequiredView(source, R.id.tv_consignee_name, "field 'tvConsigneeName'");
    target.tvConsigneeName = (TextView) finder.castView(view, R.id.tv_consignee_name, "field 'tvConsigneeName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_consignee_number, "field 'tvConsigneeNumber'");
    target.tvConsigneeNumber = (TextView) finder.castView(view, R.id.tv_consignee_number, "field 'tvConsigneeNumber'");
    view = finder.findRequiredView(source, R.id.id_card, "field 'idCard'");
    target.idCard = (TextView) finder.castView(view, R.id.id_card, "field 'idCard'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = (TextView) finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.good_money, "field 'goodMoney'");
    target.goodMoney = (TextView) finder.castView(view, R.id.good_money, "field 'goodMoney'");
    view = finder.findRequiredView(source, R.id.good_sum_price, "field 'goodSumPrice'");
    target.goodSumPrice = (TextView) finder.castView(view, R.id.good_sum_price, "field 'goodSumPrice'");
    view = finder.findRequiredView(source, R.id.good_money_fav, "field 'goodMoneyFav'");
    target.goodMoneyFav = (TextView) finder.castView(view, R.id.good_money_fav, "field 'goodMoneyFav'");
    view = finder.findRequiredView(source, R.id.good_price_fav, "field 'goodPriceFav'");
    target.goodPriceFav = (TextView) finder.castView(view, R.id.good_price_fav, "field 'goodPriceFav'");
    view = finder.findRequiredView(source, R.id.good_money_really, "field 'goodMoneyReally'");
    target.goodMoneyReally = (TextView) finder.castView(view, R.id.good_money_really, "field 'goodMoneyReally'");
    view = finder.findRequiredView(source, R.id.good_price_really, "field 'goodPriceReally'");
    target.goodPriceReally = (TextView) finder.castView(view, R.id.good_price_really, "field 'goodPriceReally'");
    view = finder.findRequiredView(source, R.id.tv_latest_time, "field 'tvLatestTime'");
    target.tvLatestTime = (TextView) finder.castView(view, R.id.tv_latest_time, "field 'tvLatestTime'");
    view = finder.findRequiredView(source, R.id.tv_discount_info, "field 'tvDiscountInfo'");
    target.tvDiscountInfo = (TextView) finder.castView(view, R.id.tv_discount_info, "field 'tvDiscountInfo'");
    view = finder.findRequiredView(source, R.id.tv_discount_time, "field 'tvDiscountTime'");
    target.tvDiscountTime = (TextView) finder.castView(view, R.id.tv_discount_time, "field 'tvDiscountTime'");
    view = finder.findRequiredView(source, R.id.tv_discount_num, "field 'tvDiscountNum'");
    target.tvDiscountNum = (TextView) finder.castView(view, R.id.tv_discount_num, "field 'tvDiscountNum'");
    view = finder.findRequiredView(source, R.id.tv_order_mun, "field 'tvOrderMun'");
    target.tvOrderMun = (TextView) finder.castView(view, R.id.tv_order_mun, "field 'tvOrderMun'");
    view = finder.findRequiredView(source, R.id.tv_order_jiaoyi_num, "field 'tvOrderJiaoyiNum'");
    target.tvOrderJiaoyiNum = (TextView) finder.castView(view, R.id.tv_order_jiaoyi_num, "field 'tvOrderJiaoyiNum'");
    view = finder.findRequiredView(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'");
    target.tvOrderCreateTime = (TextView) finder.castView(view, R.id.tv_order_create_time, "field 'tvOrderCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_order_fukuan_time, "field 'tvOrderFukuanTime'");
    target.tvOrderFukuanTime = (TextView) finder.castView(view, R.id.tv_order_fukuan_time, "field 'tvOrderFukuanTime'");
    view = finder.findRequiredView(source, R.id.iv_title_image, "field 'ivTitleImage'");
    target.ivTitleImage = (ImageView) finder.castView(view, R.id.iv_title_image, "field 'ivTitleImage'");
    // Because back also gets a click listener, its lookup text names both the field and
    // onViewClicked, while the cast text names only the field.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method with the clicked view; onViewClicked switches
        // on its id to finish, start the camera permission request, or show the refund
        // confirmation.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (RelativeLayout) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = (ImageView) finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    // The id rl_re_scan_code is stored in field rlScanCode. The description strings use the field
    // name, so renaming either one means changing the id here and the name in these strings.
    view = finder.findRequiredView(source, R.id.rl_re_scan_code, "field 'rlScanCode' and method 'onViewClicked'");
    target.rlScanCode = (RelativeLayout) finder.castView(view, R.id.rl_re_scan_code, "field 'rlScanCode'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_edu, "field 'rlEdu'");
    target.rlEdu = (RelativeLayout) finder.castView(view, R.id.rl_edu, "field 'rlEdu'");
    view = finder.findRequiredView(source, R.id.rl_out_order, "field 'rlOutOrder'");
    target.rlOutOrder = (RelativeLayout) finder.castView(view, R.id.rl_out_order, "field 'rlOutOrder'");
    view = finder.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo'");
    target.rlUserInfo = (RelativeLayout) finder.castView(view, R.id.rl_user_info, "field 'rlUserInfo'");
    view = finder.findRequiredView(source, R.id.rl_idcard_info, "field 'rlIdcardInfo'");
    target.rlIdcardInfo = (RelativeLayout) finder.castView(view, R.id.rl_idcard_info, "field 'rlIdcardInfo'");
    view = finder.findRequiredView(source, R.id.iv_user_image, "field 'ivUserImage'");
    target.ivUserImage = (ImageView) finder.castView(view, R.id.iv_user_image, "field 'ivUserImage'");
    view = finder.findRequiredView(source, R.id.rl_shop_info, "field 'rlShopInfo'");
    target.rlShopInfo = (RelativeLayout) finder.castView(view, R.id.rl_shop_info, "field 'rlShopInfo'");
    // rvOrder and rvCoupon are BaseRecyclerView instances. The activity gives rvOrder a vertical
    // LinearLayoutManager in initView and sets a fresh adapter on each list whenever an order is
    // shown.
    view = finder.findRequiredView(source, R.id.rv_order, "field 'rvOrder'");
    target.rvOrder = (BaseRecyclerView) finder.castView(view, R.id.rv_order, "field 'rvOrder'");
    view = finder.findRequiredView(source, R.id.rl_pay_info, "field 'rlPayInfo'");
    target.rlPayInfo = (RelativeLayout) finder.castView(view, R.id.rl_pay_info, "field 'rlPayInfo'");
    view = finder.findRequiredView(source, R.id.rv_coupon, "field 'rvCoupon'");
    target.rvCoupon = (BaseRecyclerView) finder.castView(view, R.id.rv_coupon, "field 'rvCoupon'");
    view = finder.findRequiredView(source, R.id.rl_discount_info, "field 'rlDiscountInfo'");
    target.rlDiscountInfo = (RelativeLayout) finder.castView(view, R.id.rl_discount_info, "field 'rlDiscountInfo'");
    // rlRefund holds the refund button and its status text. It is shown for every displayed order,
    // with the button visible only when the order qualifies.
    view = finder.findRequiredView(source, R.id.rl_refund, "field 'rlRefund'");
    target.rlRefund = (RelativeLayout) finder.castView(view, R.id.rl_refund, "field 'rlRefund'");
    // svAll is the scroll view that the activity hides when a search starts and shows again once
    // an order has been filled in.
    view = finder.findRequiredView(source, R.id.sv_all, "field 'svAll'");
    target.svAll = (ScrollView) finder.castView(view, R.id.sv_all, "field 'svAll'");
    view = finder.findRequiredView(source, R.id.tv_tuikuan_info, "field 'tvTuikuanInfo'");
    target.tvTuikuanInfo = (TextView) finder.castView(view, R.id.tv_tuikuan_info, "field 'tvTuikuanInfo'");
    // tv_tuikuan is the refund button; its listener opens the confirmation dialog, and the
    // activity hides it for orders that cannot be refunded.
    view = finder.findRequiredView(source, R.id.tv_tuikuan, "field 'tvTuikuan' and method 'onViewClicked'");
    target.tvTuikuan = (TextView) finder.castView(view, R.id.tv_tuikuan, "field 'tvTuikuan'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears all 42 fields that bind assigned, in the same order, so the activity stops holding its
   * views. The click listeners stay attached to the views, and a field added to bind needs a
   * matching line here.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.etSeach = null;
    target.tvOutOrder = null;
    target.tvConsignee = null;
    target.tvConsigneeName = null;
    target.tvPhone = null;
    target.tvConsigneeNumber = null;
    target.idCard = null;
    target.tvUsername = null;
    target.goodMoney = null;
    target.goodSumPrice = null;
    target.goodMoneyFav = null;
    target.goodPriceFav = null;
    target.goodMoneyReally = null;
    target.goodPriceReally = null;
    target.tvLatestTime = null;
    target.tvDiscountInfo = null;
    target.tvDiscountTime = null;
    target.tvDiscountNum = null;
    target.tvOrderMun = null;
    target.tvOrderJiaoyiNum = null;
    target.tvOrderCreateTime = null;
    target.tvOrderFukuanTime = null;
    target.ivTitleImage = null;
    target.back = null;
    target.toolbar = null;
    target.ivSearch = null;
    target.rlScanCode = null;
    target.rlEdu = null;
    target.rlOutOrder = null;
    target.rlUserInfo = null;
    target.rlIdcardInfo = null;
    target.ivUserImage = null;
    target.rlShopInfo = null;
    target.rvOrder = null;
    target.rlPayInfo = null;
    target.rvCoupon = null;
    target.rlDiscountInfo = null;
    target.rlRefund = null;
    target.svAll = null;
    target.tvTuikuanInfo = null;
    target.tvTuikuan = null;
  }
}
