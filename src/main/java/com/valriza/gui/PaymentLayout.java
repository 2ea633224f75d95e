/*
 * Base FrameLayout for payment screens: only an Activity context is accepted, and createView()
 * runs inside this constructor, before subclass fields are initialized, with its view added as the
 * child.
 */
package com.valriza.gui;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

public abstract class PaymentLayout extends FrameLayout {
    public Context mContext;

    public PaymentLayout(Context context) {
        super(context);
        if (Activity.class.isInstance(context)) {
            mContext = context;
            addView(createView());
            return;
        }
        throw new RuntimeException("Your context must implement Activity to work");
    }

    public abstract View createView();

    public int pixelChange(int value) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Converts dp to pixels, rounding half up: 11 at density 1.5 gives 16.5 + 0.5, truncated
        // to 17.
        return (int) ((((float) value) * displayMetrics.density) + 0.5);
    }
}
