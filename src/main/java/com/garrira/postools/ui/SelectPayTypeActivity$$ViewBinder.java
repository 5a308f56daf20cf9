/*
 * Binds the views of SelectPayTypeActivity's layout into its fields and clears those fields again
 * on unbind, in the form Butter Knife expects from a ViewBinder. Each view is found by id, cast to
 * the field's type and stored on the target. The back button and both payment rows share one
 * handler, onViewClicked, through DebouncingOnClickListener. The description strings name the
 * field and method they serve, so that a missing view can be reported.
 */
package com.garrira.postools.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrira.postools.R;

public class SelectPayTypeActivity$$ViewBinder<T extends SelectPayTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description text when the layout lacks this id, so each id
    // here must exist in the layout bound by setContentView.
    view = finder.findRequiredView(source, R.id.iv_title_image, "field 'ivTitleImage'");
    target.ivTitleImage = finder.castView(view, R.id.iv_title_image, "field 'ivTitleImage'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap on a row starts only one payment screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rl_pos_pay, "field 'rlPosPay' and method 'onViewClicked'");
    target.rlPosPay = finder.castView(view, R.id.rl_pos_pay, "field 'rlPosPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_money_pay, "field 'rlMoneyPay' and method 'onViewClicked'");
    target.rlMoneyPay = finder.castView(view, R.id.rl_money_pay, "field 'rlMoneyPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.ivTitleImage = null;
    target.back = null;
    target.title = null;
    target.rlPosPay = null;
    target.rlMoneyPay = null;
  }
}
