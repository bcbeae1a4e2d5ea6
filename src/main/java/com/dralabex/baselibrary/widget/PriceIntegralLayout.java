package com.dralabex.baselibrary.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/** The library's name for the app's integral + price row (com.meldevio.app.widget.PriceIntegralLayout). */
public class PriceIntegralLayout extends com.meldevio.app.widget.PriceIntegralLayout {

    public PriceIntegralLayout(Context context) {
        super(context);
    }

    public PriceIntegralLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
