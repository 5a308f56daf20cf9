/*
 * Connects MainActivity's layout to its fields and click handler. bind finds each required view by
 * id, casts it into the matching field, and gives six clickable views a debouncing listener that
 * forwards to onViewClicked. The title image, toolbar, shop image, shop name, bank text and the
 * two ERP rows are stored as fields. The scan, order-info and logout views are looked up only for
 * their listeners. unbind clears the seven stored fields and leaves the listeners attached.
 */
package com.garrira.postools.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrira.postools.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_image, "field 'ivTitleImage'");
    target.ivTitleImage = finder.castView(view, R.id.iv_title_image, "field 'ivTitleImage'");
    // Layout id toolbar1 is stored in the field named toolbar, so the id and the field name differ
    // here.
    view = finder.findRequiredView(source, R.id.toolbar1, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar1, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_shop_image, "field 'ivShopImage'");
    target.ivShopImage = finder.castView(view, R.id.iv_shop_image, "field 'ivShopImage'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    // The bank text is both a field and a click source, but onViewClicked has no case for it, so
    // its clicks do nothing.
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
    target.tvBank = finder.castView(view, R.id.tv_bank, "field 'tvBank'");
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // one double tap cannot open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_rec_order, "field 'rlRecOrder' and method 'onViewClicked'");
    target.rlRecOrder = finder.castView(view, R.id.rl_rec_order, "field 'rlRecOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_refund, "field 'rlRefund' and method 'onViewClicked'");
    target.rlRefund = finder.castView(view, R.id.rl_refund, "field 'rlRefund'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scan, order-info and logout views have no fields; they are looked up only to attach
    // listeners and are not touched in unbind.
    view = finder.findRequiredView(source, R.id.rl_scan_code, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_info, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_logout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Unbinding only drops references; the views keep their listeners, which still call the
    // target.
    target.ivTitleImage = null;
    target.toolbar = null;
    target.ivShopImage = null;
    target.tvShopName = null;
    target.tvBank = null;
    target.rlRecOrder = null;
    target.rlRefund = null;
  }
}
