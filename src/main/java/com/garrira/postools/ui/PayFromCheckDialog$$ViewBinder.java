/*
 * Connects the dialog activity's views to its fields and sends clicks on its two buttons to
 * onViewClicked, using ButterKnife's Finder for lookups. bind has to run before the target reads
 * any bound field. unbind clears the same three fields, so the activity stops holding views after
 * teardown.
 */
package com.garrira.postools.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrira.postools.R;

public class PayFromCheckDialog$$ViewBinder<T extends PayFromCheckDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the layout; the quoted text names the
        // field and method in that error.
        view = (View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = (View) finder.findRequiredView(source, R.id.look_cancle_form, "field 'lookCancleForm' and method 'onViewClicked'");
        target.lookCancleForm = (Button) finder.castView(view, R.id.look_cancle_form, "field 'lookCancleForm'");
        // The debouncing listener drops repeated taps that land too close together, so
        // onViewClicked is not fired twice for one gesture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = (Button) finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
        // Both buttons share one handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind releases the view references set in bind, in the same order.
        target.tvMoney = null;
        target.lookCancleForm = null;
        target.btnCancel = null;
    }
}
