/*
 * RecyclerView subclass that adds no behaviour; it declares the item-click callback that
 * BaseRecyclerViewAdapter's holders invoke.
 */
package com.garrira.maryuntvlib.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class BaseRecyclerView extends RecyclerView {

    /**
     * Receives the list, the tapped item view and the holder's stored position.
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    public BaseRecyclerView(Context context) {
        super(context);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
