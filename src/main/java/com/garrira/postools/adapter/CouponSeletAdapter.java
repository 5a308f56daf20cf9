/*
 * RecyclerView adapter for a sectioned coupon list in which each CouponSelectBean carries a type:
 * 1 for a section header row and 2 for a coupon row. getItemViewType maps that type to HEAD or
 * ITEM, onCreateViewHolder inflates coupon_type or coupon_select_info to match, and
 * onBindViewHolder fills only the views that the row type uses.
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
import com.garrira.postools.entity.CouponSelectBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CouponSeletAdapter extends BaseRecyclerViewAdapter {
    private BaseRecyclerView recyclerView;
    private List<CouponSelectBean> list;
    private View itemView;
    /**
     * View type ids with the same numbers as the bean type codes, but getItemViewType maps each
     * code explicitly.
     */
    private final int HEAD =1;
    private final int ITEM =2;
    public CouponSeletAdapter(BaseRecyclerView recyclerView, List<CouponSelectBean> list) {
        this.recyclerView = recyclerView;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEAD:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_type, parent, false);
                break;
            case ITEM:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_select_info, parent, false);
                break;
            default:
                break;
        }
        return new OrderDeltailsHolder(recyclerView, itemView, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        OrderDeltailsHolder viewHolder = (OrderDeltailsHolder) holder;
        CouponSelectBean bean = list.get(position);
        // Records the bound position in the holder's inherited position field on every bind,
        // because a holder may last have shown another row.
        viewHolder.position = position;
        switch (getItemViewType(position)) {
            case HEAD:
                // For level "3" the header joins pname and the type name with no separator, so
                // pname "A" and type name "B" give "AB"; any other level, null included, shows the
                // type name alone.
                if ("3".equals(list.get(position).getLevel())) {
                    viewHolder.tv_username.setText(list.get(position).getPname() + list.get(position).getType_name());
                } else
                    viewHolder.tv_username.setText(list.get(position).getType_name());

                break;

            case ITEM:
                viewHolder.tv_discount_info.setText(list.get(position).getDenomination() + " 元");
                viewHolder.tv_discount_num.setText("券号：" + list.get(position).getCouponNo2());
                break;

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Starts at 0, which stays the result for any bean type other than 1 or 2.
        int type = 0;
        switch (list.get(position).getType()) {
            case 1:
                type = HEAD;
                break;
            case 2:
                type = ITEM;
                break;
        }
        return type;
    }

    private class OrderDeltailsHolder extends BaseRecyclerViewAdapter.BaseRecyclerViewHolder {
        TextView tv_discount_info;
        TextView tv_discount_num;
        TextView tv_username;

        public OrderDeltailsHolder(BaseRecyclerView recyclerView, View itemView, int viewType) {
            super(recyclerView, itemView, viewType);
            AutoUtils.autoSize(itemView);
            // Each holder looks up all three views whatever its type; binding then reads
            // tv_username only for HEAD rows and the two discount views only for ITEM rows.
            tv_discount_info = (TextView) itemView.findViewById(R.id.tv_discount_info);
            tv_username = (TextView) itemView.findViewById(R.id.tv_username);
            tv_discount_num = (TextView) itemView.findViewById(R.id.tv_discount_num);
        }
    }

}
