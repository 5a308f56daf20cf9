/*
 * RecyclerView adapter that draws a flat list of OrderInfo rows, where each row's type picks its
 * layout: 1 is a header with the buyer's avatar, name and status, 2 is a product line, 3 is a
 * footer with item count and subtotal, and 4 is a second footer layout. getItemViewType maps the
 * type to HEAD, ITEM, FOOT or FOOT1, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills only the views that type uses. Rows are grouped into orders only by where
 * they sit in the list.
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
import com.garrira.postools.entity.OrderInfo;
import com.garrira.postools.utils.Commutils;
import com.garrira.postools.utils.GlideCircleTransform;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OrderListAdapter extends BaseRecyclerViewAdapter {
    private BaseRecyclerView recyclerView;
    private List<OrderInfo> list;

    /**
     * View type ids with the same numbers as the OrderInfo type codes 1–4 that getItemViewType
     * maps onto them.
     */
    private final int HEAD = 1;
    private final int ITEM = 2;
    private final int FOOT = 3;
    private final int FOOT1 = 4;
    private final int TYPE_FOOTER = 5;//脚布局

    public OrderListAdapter(BaseRecyclerView recyclerView, List<OrderInfo> list) {
        this.recyclerView = recyclerView;
        this.list = list;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        switch (viewType) {
            case HEAD:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head, parent, false);
                break;
            case ITEM:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
                break;
            case FOOT:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_list, parent, false);
                break;
            case FOOT1:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot1, parent, false);
                break;
        }
        return new OrderViewHolder(recyclerView, itemView, viewType);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final OrderViewHolder viewHolder = (OrderViewHolder) holder;
        View itemView = viewHolder.itemView;
        final OrderInfo orderinfo = list.get(position);

        // Records the bound position in the inherited position field on every bind, because the
        // holder may last have shown another row.
        viewHolder.position = position;
        switch (getItemViewType(position)) {
            case HEAD:
                /**
                 * 加载头像
                 */

                String userImage = orderinfo.getuserImage();
                // The avatar address is the userImage value appended to the fixed image base URL,
                // and GlideCircleTransform crops the image to a circle; unlike the product image,
                // this request sets no error drawable.
                Glide.with(PosToolsApp.getContext())
                        .load("http://img.shop.example/shopjsp/images/front/" + userImage)
                        .transform(new GlideCircleTransform(PosToolsApp.getContext()))
                        .crossFade()
                        .into(viewHolder.iv_user_image);

                //用户名
                viewHolder.tv_username.setText(Commutils.transNull1(orderinfo.getUserName()));
                /**
                 * 订单状态按orderstates判断，状态为0时按ISTHIRDPARTY区分：
                 * T为尚未确认，否则为尚未核销
                 */
                viewHolder.tv_pay_state.setText("");
                // Two fields drive the label: getOrderstates picks the case, and inside state "0"
                // an orderState of "0" means unpaid and is checked before ISTHIRDPARTY. For
                // example, orderstates "0", orderState "1" and ISTHIRDPARTY "T" give 尚未确认, while
                // the same values with ISTHIRDPARTY "F" or null give 尚未核销. A null orderstates
                // throws, since a switch on a null String does.
                switch (orderinfo.getOrderstates()) {
                    case "0":
                        if ("0".equals(orderinfo.getOrderState()))//未支付
                            viewHolder.tv_pay_state.setText("未支付");
                        else {
                            if ("T".equals(orderinfo.getISTHIRDPARTY()))//确认
                                viewHolder.tv_pay_state.setText("尚未确认");
                            else
                                viewHolder.tv_pay_state.setText("尚未核销");
                        }

                        break;
                    // States "1" and "2", like unlisted ones, keep the blank set above, so a
                    // recycled row shows no earlier order's label.
                    case "1":
                        break;
                    case "2":
                        break;
                    case "3":
                        viewHolder.tv_pay_state.setText("待发货");
                        break;
                    case "4":
                        viewHolder.tv_pay_state.setText("已发货");
                        break;
                    case "5":
                        viewHolder.tv_pay_state.setText("已成功核销");
                        break;
                    case "6":
                        viewHolder.tv_pay_state.setText("订单取消");
                        break;
                    case "7":
                        viewHolder.tv_pay_state.setText("订单取消");
                        break;
                    case "9":
                        viewHolder.tv_pay_state.setText("已评价");
                        break;
                }
                break;


            case ITEM:
                /**
                 * 设置图片
                 */
                String goodImage = orderinfo.getGoodImage();
                // The product image uses the same base URL as the avatar and shows goods_faild if
                // the load fails.
                Glide.with(PosToolsApp.getContext())
                        .load("http://img.shop.example/shopjsp/images/front/" + goodImage)//传入图片路径
                        .error(R.drawable.goods_faild) //加载失败图片
                        .crossFade()
                        .into(viewHolder.iv_good_image);

                viewHolder.tv_good_name.setText(orderinfo.getGoodName()); //商品名称
                // Price, count and size are shown as the strings given, so price "12.50" and count
                // 2 show "￥12.50" and "×2"; unlike the order details adapter, a zero price is not
                // hidden here.
                viewHolder.tv_good_price.setText("￥" + orderinfo.getGoodPrice()); //商品单价
                viewHolder.tv_good_count.setText("×" + orderinfo.getGoodConut()); //商品数量
                viewHolder.tv_good_size.setText(orderinfo.getGoodSize());
                break;

            case FOOT:
                // The footer shows the row's own sum and sumPrice, so sum 3 and sumPrice "99.00"
                // give "共3件商品   小计:" and "￥99.00"; the adapter does not add these up from the item
                // rows.
                viewHolder.good_num.setText("共" + orderinfo.getSum() + "件商品   小计:");
                viewHolder.good_sum_price.setText("￥" + orderinfo.getSumPrice());
                break;

            // FOOT1 rows come here and are shown as inflated, with no data bound.
            default:
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Starts at 0, which stays the result for any OrderInfo type outside 1–4.
        int type = 0;
        switch (list.get(position).getType()) {
            case 1:
                type = HEAD;
                break;
            case 2:
                type = ITEM;
                break;
            case 3:
                type = FOOT;
                break;
            case 4:
                type = FOOT1;
                break;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class OrderViewHolder extends BaseRecyclerViewHolder {
        ImageView iv_user_image;
        ImageView iv_good_image;
        TextView tv_username;
        TextView tv_pay_state;
        TextView tv_good_name;
        TextView tv_good_size;
        TextView tv_good_price;
        TextView tv_good_count;
        TextView good_sum_price;
        TextView good_num;

        /**
         * All ten views are looked up whatever the row type, and findViewById returns null for any
         * view the inflated layout lacks; onBindViewHolder only touches the views its row type
         * uses.
         */
        public OrderViewHolder(BaseRecyclerView recyclerView, View itemView, int viewType) {
            super(recyclerView, itemView, viewType);
            AutoUtils.autoSize(itemView);
            iv_user_image = (ImageView) itemView.findViewById(R.id.iv_user_image);
            iv_good_image = (ImageView) itemView.findViewById(R.id.iv_good_image);
            tv_username = (TextView) itemView.findViewById(R.id.tv_username);
            tv_pay_state = (TextView) itemView.findViewById(R.id.tv_pay_state);
            tv_good_name = (TextView) itemView.findViewById(R.id.tv_good_name);
            tv_good_size = (TextView) itemView.findViewById(R.id.tv_good_size);
            tv_good_price = (TextView) itemView.findViewById(R.id.tv_good_price);
            tv_good_count = (TextView) itemView.findViewById(R.id.tv_good_count);
            good_sum_price = (TextView) itemView.findViewById(R.id.good_sum_price);
            good_num = (TextView) itemView.findViewById(R.id.good_num);
        }

    }

}
