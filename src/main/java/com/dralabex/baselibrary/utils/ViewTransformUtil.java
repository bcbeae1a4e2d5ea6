/*
 * Each glideImageView overload only builds a RequestOptions and passes it to load. The options are
 * plain, sized, one transformation, several chained, or one transformation plus a size. load then
 * adds the placeholder and runs the Glide request, so changes to placeholder or lifecycle handling
 * belong in load alone.
 */
package com.dralabex.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads with a placeholder (also shown on error), optional transformations
 * (e.g. glide-transformations' RoundedCornersTransformation) and an optional size in px.
 * Loads for a finishing or destroyed activity are skipped.
 */
public class ViewTransformUtil {

    public static void glideImageView(Context context, String url, ImageView imageView, int placeholder) {
        load(context, url, imageView, new RequestOptions(), placeholder);
    }

    public static void glideImageView(Context context, String url, ImageView imageView, int placeholder, int width, int height) {
        // override fixes the decoded size in px instead of using the ImageView's measured size.
        load(context, url, imageView, new RequestOptions().override(width, height), placeholder);
    }

    public static void glideImageView(Context context, String url, ImageView imageView,
                                      Transformation<Bitmap> transformation, int placeholder) {
        load(context, url, imageView, RequestOptions.bitmapTransform(transformation), placeholder);
    }

    @SuppressWarnings("unchecked")
    public static void glideImageView(Context context, String url, ImageView imageView,
                                      Transformation[] transformations, int placeholder) {
        // MultiTransformation applies the array in order, so e.g. a crop placed before rounded
        // corners rounds the cropped picture; the raw array type is why the unchecked warning is
        // suppressed.
        load(context, url, imageView, RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(transformations)), placeholder);
    }

    public static void glideImageView(Context context, String url, ImageView imageView,
                                      Transformation<Bitmap> transformation, int placeholder, int width, int height) {
        load(context, url, imageView, RequestOptions.bitmapTransform(transformation).override(width, height), placeholder);
    }

    private static void load(Context context, String url, ImageView imageView, RequestOptions options, int placeholder) {
        // Glide.with on a destroyed Activity throws, so such loads return early; a null context is
        // dropped the same way.
        if (context == null || (context instanceof Activity
                && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()))) {
            return;
        }
        // The same resource serves as placeholder and error image, so a failed load or a null url
        // leaves the placeholder shown.
        Glide.with(context).load(url).apply(options.placeholder(placeholder).error(placeholder)).into(imageView);
    }
}
