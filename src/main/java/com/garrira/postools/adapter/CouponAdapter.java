/*
 * RecyclerView adapter that shows COUPONBean entries, one coupon_info row each, with the
 * denomination in yuan and the coupon number. The list is kept by reference, not copied, so the
 * caller must keep it in step with the notifications it sends to the adapter.
 */
package com.garrira.postools.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrira.maryuntvlib.view.BaseRecyclerView;
import com.garrira.maryuntvlib.view.BaseRecyclerViewAdapter;
import com.garrira.postools.R;
import com.garrira.postools.entity.COUPONBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 优惠券
 */
public class CouponAdapter extends BaseRecyclerViewAdapter {
    private BaseRecyclerView recyclerView;
    private List<COUPONBean> list;
    private String money;

    public CouponAdapter(BaseRecyclerView recyclerView, List<COUPONBean> list) {
        this.recyclerView = recyclerView;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_info, parent, false);
        return new OrderDeltailsHolder(recyclerView, itemView, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        OrderDeltailsHolder viewHolder = (OrderDeltailsHolder) holder;
        COUPONBean good = list.get(position);
        money = good.getDENOMINATION();
        if (money.contains("."))
            money = money.split("\\.")[0];

        // Text comes straight from getDENOMINATION, so "20.00" shows as "20.00 元" with its
        // decimals kept.
        viewHolder.tv_discount_info.setText(good.getDENOMINATION() + " 元");
        viewHolder.tv_discount_num.setText("券号  "+good.getCOUPONNO());

    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return list.size();
    }

    private class OrderDeltailsHolder extends BaseRecyclerViewAdapter.BaseRecyclerViewHolder {
        TextView tv_discount_info;
        TextView tv_discount_num;
        TextView tv_discount_time;

        public OrderDeltailsHolder(BaseRecyclerView recyclerView, View itemView, int viewType) {
            super(recyclerView, itemView, viewType);
            // Scales the inflated row to the device size set up by useDeviceSize at startup, once
            // per holder, before the views are looked up.
            AutoUtils.autoSize(itemView);
            tv_discount_info = (TextView) itemView.findViewById(R.id.tv_discount_info);
            tv_discount_num = (TextView) itemView.findViewById(R.id.tv_discount_num);
        }
    }

}
