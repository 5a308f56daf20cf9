/*
 * Built through Builder, which fills a new fragment's fields directly and shows it. onCreateDialog
 * then builds the rows in code. It creates one centred TextView per category, with a one-pixel
 * divider between rows, inside a white vertical layout pinned to the bottom at full width. A tap
 * reports the category's name and code and closes the dialog when callBackDismiss is set.
 */
package com.garrira.postools.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrira.postools.entity.ShopTypeList;

/**
 * A list of categories at the bottom of the screen; a tap hands the category's name and code to
 * the listener.
 */
public class BottomPopUpDialog extends DialogFragment {

    public interface BottomPopDialogOnClickListener {
        void onDialogClick(String tag, String value);
    }

    /**
     * A null or empty array gives a sheet with no rows.
     */
    private ShopTypeList.ListBean[] data;
    private boolean callBackDismiss;
    /**
     * A colour resource id resolved through ContextCompat; it has to be a real resource once data
     * has two or more items, because dividers use it.
     */
    private int itemLineColor;
    private BottomPopDialogOnClickListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout rows = new LinearLayout(getActivity());
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(0xFFFFFFFF);
        float density = getResources().getDisplayMetrics().density;
        // The null check in the loop condition lets a missing array produce no rows.
        for (int i = 0; data != null && i < data.length; i++) {
            final ShopTypeList.ListBean item = data[i];
            // Dividers go only between rows, so three items give two lines.
            if (i > 0) {
                View line = new View(getActivity());
                line.setBackgroundColor(ContextCompat.getColor(getActivity(), itemLineColor));
                // A height of 1 is a raw pixel, not dp.
                rows.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            }
            TextView row = new TextView(getActivity());
            row.setText(item.getCATEGORYNAME());
            row.setTextSize(16);
            row.setGravity(Gravity.CENTER);
            row.setTextColor(0xFF212121);
            // 14 dp of vertical padding converted to pixels: at density 2.0 that is 28 px above
            // and below.
            row.setPadding(0, (int) (14 * density), 0, (int) (14 * density));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Both values come from the item captured for this row.
                        listener.onDialogClick(item.getCATEGORYNAME(), item.getCATEGORYCODE());
                    }
                    if (callBackDismiss) {
                        dismiss();
                    }
                }
            });
            rows.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setContentView(rows);
        // The window exists here because the dialog was just created for an activity.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    public static class Builder {
        /**
         * Each Builder owns exactly one fragment; show returns it so the caller can dismiss it
         * later.
         */
        private final BottomPopUpDialog dialog = new BottomPopUpDialog();

        public Builder setDialogData(ShopTypeList.ListBean[] data) {
            dialog.data = data;
            return this;
        }

        public Builder setCallBackDismiss(boolean dismiss) {
            dialog.callBackDismiss = dismiss;
            return this;
        }

        public Builder setItemLineColor(int colorRes) {
            dialog.itemLineColor = colorRes;
            return this;
        }

        public Builder setItemOnListener(BottomPopDialogOnClickListener listener) {
            dialog.listener = listener;
            return this;
        }

        /**
         * Setters have to be called before show, because onCreateDialog reads the fields once the
         * FragmentManager creates the dialog.
         */
        public BottomPopUpDialog show(FragmentManager manager, String tag) {
            dialog.show(manager, tag);
            return dialog;
        }
    }
}
