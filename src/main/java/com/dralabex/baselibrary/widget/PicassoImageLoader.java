package com.dralabex.baselibrary.widget;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

/** Banner slides through Picasso, centre-cropped to the given size in px. */
public class PicassoImageLoader extends ImageLoader {

    private final int width;
    private final int height;

    public PicassoImageLoader(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An empty path loads nothing (Picasso rejects empty strings). */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        String url = path == null || path.toString().isEmpty() ? null : path.toString();
        Picasso.with(context).load(url).resize(width, height).centerCrop().into(imageView);
    }
}
