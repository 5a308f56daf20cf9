/*
 * Each BaseRecyclerViewHolder wires its item view's click to the adapter's single listener. The
 * listener is read at click time, so setting or replacing it after holders exist still takes
 * effect. Subclasses create the holders and bind the data.
 */
package com.garrira.maryuntvlib.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adapter whose item views report clicks, with the position the holder was bound at, to one
 * listener.
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May stay null; clicks are then ignored.
     */
    private BaseRecyclerView.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(BaseRecyclerView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Reported as it stands at click time and 0 until assigned, so a subclass has to set it on
         * every bind for clicks to name the right row.
         */
        public int position;

        public BaseRecyclerViewHolder(final BaseRecyclerView recyclerView, final View itemView, int viewType) {
            super(itemView);
            // Attached once per holder; when a holder is recycled it keeps this listener and
            // reports the newly stored position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(recyclerView, itemView, position);
                    }
                }
            });
        }
    }
}
