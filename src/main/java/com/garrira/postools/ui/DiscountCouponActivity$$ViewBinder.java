/*
 * Connects DiscountCouponActivity's view fields to its layout. bind finds title, rv_coupon and
 * no_coupon as required views and casts each into the target's field. It also gives back a
 * debounced click listener that calls onViewClicked. unbind clears the three fields again.
 */
package com.garrira.postools.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrira.postools.R;

public class DiscountCouponActivity$$ViewBinder<T extends DiscountCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rv_coupon, "field 'rvCoupon'");
    target.rvCoupon = finder.castView(view, R.id.rv_coupon, "field 'rvCoupon'");
    view = finder.findRequiredView(source, R.id.no_coupon, "field 'noCoupon'");
    target.noCoupon = finder.castView(view, R.id.no_coupon, "field 'noCoupon'");
    // back is not kept in a field; it is looked up only to attach the listener, and the
    // description names the method for a failed lookup.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the fields are nulled; the listener set on back stays attached to that view.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.rvCoupon = null;
    target.noCoupon = null;
  }
}
