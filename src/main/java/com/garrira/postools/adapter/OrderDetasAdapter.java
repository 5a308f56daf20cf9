/*
 * RecyclerView adapter that lists the products of one order, binding each PRODUCTSBean into an
 * item row with its image, full name, spec, unit price and count. Images load through Glide using
 * the context from PosToolsApp, so PosToolsApp.onCreate must have run before any row is bound.
 */
package com.garrira.postools.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrira.maryuntvlib.view.BaseRecyclerView;
import com.garrira.maryuntvlib.view.BaseRecyclerViewAdapter;
import com.garrira.postools.PosToolsApp;
import com.garrira.postools.R;
import com.garrira.postools.entity.PRODUCTSBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OrderDetasAdapter extends BaseRecyclerViewAdapter {
    private BaseRecyclerView recyclerView;

    private List<PRODUCTSBean> list;


    public OrderDetasAdapter(BaseRecyclerView recyclerView, List<PRODUCTSBean> list) {
        this.recyclerView = recyclerView;

        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        return new OrderDeltailsHolder(recyclerView, itemView, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        OrderDeltailsHolder viewHolder = (OrderDeltailsHolder) holder;
        PRODUCTSBean good = list.get(position);

        //设置图片
        String goodImage = good.getLOGOIMAGE();

        // The image address is the LOGOIMAGE value appended to a fixed base URL; a failed load
        // shows goods_faild, and crossFade animates the new image in. The application context ties
        // the request to the app's lifetime rather than to the screen's.
        Glide.with(PosToolsApp.getContext())
                .load("http://img.shop.example/shopjsp/images/front/" + goodImage)//传入图片路径
                .crossFade()
                .error(R.drawable.goods_faild) //加载失败图片
                .into(viewHolder.iv_good_image);

        viewHolder.tv_good_name.setText(good.getPRODUCTFULLNAME()); //商品名称
        // Only the exact string "0.00" hides the price, so "0" or "0.0" still shows as "￥0".
        // INVISIBLE keeps the view's space so the row does not shift, and both branches set
        // visibility because a recycled holder may carry the last row's state.
        if ("0.00".equals(good.getSALESPRICE())) {
            viewHolder.tv_good_price.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tv_good_price.setVisibility(View.VISIBLE);
            viewHolder.tv_good_price.setText("￥" + good.getSALESPRICE()); //商品单价
        }
        // The count is shown as given, so 3 becomes "×3".
        viewHolder.tv_good_count.setText("×" + good.getCOUNT()); //商品数量
        viewHolder.tv_good_size.setText(good.getSPE());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class OrderDeltailsHolder extends BaseRecyclerViewAdapter.BaseRecyclerViewHolder {

        ImageView iv_good_image;
        TextView tv_good_name;
        TextView tv_good_size;
        TextView tv_good_price;
        TextView tv_good_count;

        public OrderDeltailsHolder(BaseRecyclerView recyclerView, View itemView, int viewType) {
            super(recyclerView, itemView, viewType);
            AutoUtils.autoSize(itemView);
            iv_good_image = (ImageView) itemView.findViewById(R.id.iv_good_image);
            tv_good_name = (TextView) itemView.findViewById(R.id.tv_good_name);
            tv_good_size = (TextView) itemView.findViewById(R.id.tv_good_size);
            tv_good_price = (TextView) itemView.findViewById(R.id.tv_good_price);
            tv_good_count = (TextView) itemView.findViewById(R.id.tv_good_count);
        }
    }

}
