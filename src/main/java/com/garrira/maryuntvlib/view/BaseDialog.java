package com.garrira.maryuntvlib.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Sets the window's background from the bitmap; null leaves it as it is.
     */
    public void setBackGround(Bitmap bitmap) {
        if (bitmap != null && getWindow() != null) {
            getWindow().setBackgroundDrawable(new BitmapDrawable(getContext().getResources(), bitmap));
        }
    }
}
