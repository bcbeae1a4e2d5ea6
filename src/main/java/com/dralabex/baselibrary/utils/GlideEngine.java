/*
 * Gives PictureSelector a single shared Glide loader for grid thumbnails.
 */
package com.dralabex.baselibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/** PictureSelector's image loader, backed by Glide. */
public class GlideEngine implements ImageEngine {

    private static final GlideEngine instance = new GlideEngine();

    public static GlideEngine createGlideEngine() {
        return instance;
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // centerCrop scales the picture to fill the whole view and cuts off what overflows, so
        // grid cells stay even.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
