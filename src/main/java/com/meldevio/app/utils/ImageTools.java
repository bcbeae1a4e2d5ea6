package com.meldevio.app.utils;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Picture helpers for product pages.
 */
public class ImageTools {
    /** Makes the view as wide as the screen, its height following the picture's proportions. */
    public static void adaptImageView(Activity activity, ImageView imageView) {
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = activity.getResources().getDisplayMetrics().widthPixels;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(lp);
        imageView.setAdjustViewBounds(true);
    }
}
