/*
 * Connects LoginActivity's layout to its fields and click handler. bind looks up each required
 * view by id in the source, casts it to the field's type and stores it on the target. It gives the
 * login row, the auto-login switch and the server view a debouncing listener that forwards each
 * click to onViewClicked. unbind clears the stored view fields so the target no longer holds them,
 * and it is meant to follow bind on the same target.
 */
package com.garrira.postools.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrira.postools.R;
import com.rey.material.widget.Switch;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each lookup overwrites it, so each listener below
    // goes on the view just found.
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_image, "field 'ivTitleImage'");
    target.ivTitleImage = finder.castView(view, R.id.iv_title_image, "field 'ivTitleImage'");
    view = finder.findRequiredView(source, R.id.toolbar1, "field 'toolbar1'");
    target.toolbar1 = finder.castView(view, R.id.toolbar1, "field 'toolbar1'");
    view = finder.findRequiredView(source, R.id.et_user, "field 'etUser'");
    target.etUser = finder.castView(view, R.id.et_user, "field 'etUser'");
    view = finder.findRequiredView(source, R.id.rl_user, "field 'rlUser'");
    target.rlUser = finder.castView(view, R.id.rl_user, "field 'rlUser'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.rl_password, "field 'rlPassword'");
    target.rlPassword = finder.castView(view, R.id.rl_password, "field 'rlPassword'");
    // The description names both the field and the method, so the error findRequiredView raises
    // for a missing rl_login view reports both uses.
    view = finder.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'onViewClicked'");
    target.rlLogin = finder.castView(view, R.id.rl_login, "field 'rlLogin'");
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap cannot start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_auto_login, "field 'rbAutoLogin' and method 'onViewClicked'");
    target.rbAutoLogin = finder.castView(view, R.id.rb_auto_login, "field 'rbAutoLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_auto_login, "field 'rlAutoLogin'");
    target.rlAutoLogin = finder.castView(view, R.id.rl_auto_login, "field 'rlAutoLogin'");
    // vServer has no field, so it is looked up only to attach the listener and is not cleared in
    // unbind.
    view = finder.findRequiredView(source, R.id.vServer, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are dropped here; the listeners added in bind stay on the views.
    target.ivTitleImage = null;
    target.toolbar1 = null;
    target.etUser = null;
    target.rlUser = null;
    target.etPassword = null;
    target.rlPassword = null;
    target.rlLogin = null;
    target.rbAutoLogin = null;
    target.rlAutoLogin = null;
  }
}
