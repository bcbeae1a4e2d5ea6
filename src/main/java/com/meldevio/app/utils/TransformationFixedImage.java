package com.meldevio.app.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Glide target that keeps the ImageView's width and sets its height to the picture's aspect ratio.
 */
public class TransformationFixedImage extends ImageViewTarget<Bitmap> {

    public TransformationFixedImage(ImageView target) {
        super(target);
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = view.getWidth() > 0 ? view.getWidth() : params.width;
        if (resource == null || width <= 0) return;
        params.height = width * resource.getHeight() / resource.getWidth();
        view.setLayoutParams(params);
    }
}
