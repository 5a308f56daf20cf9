/*
 * Connects an OrderQueryActivity to its inflated layout. bind looks up each required view by
 * resource id and casts it into the matching activity field. It also wires four clickable views to
 * the activity's two onViewClicked methods, and unbind clears the fields again. The activity calls
 * ButterKnife.bind in onCreate, so these fields are set before onCreate goes on to use them.
 */
package com.garrira.postools.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrira.postools.R;

public class OrderQueryActivity$$ViewBinder<T extends OrderQueryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup here is required: a missing id makes the finder fail with the quoted field
        // or method text, instead of leaving a null field behind.
        view = finder.findRequiredView(source, R.id.rv_order, "field 'rvOrder'");
        target.rvOrder = finder.castView(view, R.id.rv_order, "field 'rvOrder'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.et_seach, "field 'etSeach'");
        target.etSeach = finder.castView(view, R.id.et_seach, "field 'etSeach'");
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
        target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
        target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
        view = finder.findRequiredView(source, R.id.sr_order, "field 'srOrder'");
        target.srOrder = finder.castView(view, R.id.sr_order, "field 'srOrder'");
        // The two time rows and the back button share onViewClicked(View), which switches on the
        // clicked view's id. The debouncing listener drops extra taps that arrive in quick
        // succession.
        view = finder.findRequiredView(source, R.id.rl_left_time, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_right_time, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_scan_code, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The scan row calls the overload that takes no parameter, so the clicked view is
                // not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rvOrder = null;
        target.title = null;
        target.etSeach = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.srOrder = null;
    }
}
