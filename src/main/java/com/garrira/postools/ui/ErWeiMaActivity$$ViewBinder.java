/*
 * Binds ErWeiMaActivity's six view fields to their layout ids. Each view is looked up as required
 * and cast to its field's type, and unbind sets all six back to null. back is both stored in a
 * field and given a debounced click listener that calls onViewClicked, so quick repeated taps are
 * not each handled as separate clicks.
 */
package com.garrira.postools.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrira.postools.R;

public class ErWeiMaActivity$$ViewBinder<T extends ErWeiMaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_image, "field 'ivTitleImage'");
    target.ivTitleImage = finder.castView(view, R.id.iv_title_image, "field 'ivTitleImage'");
    // One lookup serves both the field and the click handler, so its description names both for
    // the failure message.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_erweima, "field 'ivErweima'");
    target.ivErweima = finder.castView(view, R.id.iv_erweima, "field 'ivErweima'");
    // The layout id money fills the field tvmoney.
    view = finder.findRequiredView(source, R.id.money, "field 'tvmoney'");
    target.tvmoney = finder.castView(view, R.id.money, "field 'tvmoney'");
  }

  /**
   * Clearing the fields leaves the click listener on back in place.
   */
  @Override public void unbind(T target) {
    target.ivTitleImage = null;
    target.back = null;
    target.title = null;
    target.toolbar = null;
    target.ivErweima = null;
    target.tvmoney = null;
  }
}
