/*
 * One static instance, returned by getInstance, loads album photos through Glide.
 */
package com.dralabex.baselibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/** The EasyPhotos album's image loader, backed by Glide. */
public class GlideEngineUtil implements ImageEngine {

    private static final GlideEngineUtil instance = new GlideEngineUtil();

    public static GlideEngineUtil getInstance() {
        return instance;
    }

    @Override
    public void loadPhoto(Context context, String path, ImageView imageView) {
        // No crop is set here, unlike GlideEngine, so the ImageView's own scale type decides the
        // fit.
        Glide.with(context).load(path).into(imageView);
    }
}
