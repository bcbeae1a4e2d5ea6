package com.meldevio.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads a picture with Picasso, showing the placeholder while it loads, when it fails and when there is no url.
 */
public class PicassoUtil {
    public static void displayImage(Context context, String url, ImageView imageView, int placeholder) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholder);
            return;
        }
        Picasso.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
