/*
 * Glide bitmap transformation that rounds the corners of an image by a radius given in dp, or only
 * the top two when corner is "top". The radius and corner also go into the disk cache key, so
 * results made with different settings are cached apart.
 */
package com.meldevio.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 圆角：radiusDp 为圆角（dp），corner 为 "top" 时只圆上边两角，其他值四角都圆
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final float radius;
    private final String corner;

    public GlideRoundTransform(Context context, int radiusDp, String corner) {
        // Converted to pixels once with the screen density; e.g. 8dp at density 3 gives 24px.
        this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
        this.corner = corner;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        // The output keeps the input's own size rather than outWidth and outHeight; the pool may
        // hand back a reused bitmap.
        Bitmap out = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        Canvas canvas = new Canvas(out);
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // For "top", a strip as high as the radius is painted again across the bottom with the
        // same shader, which fills the bottom corners square; max keeps the strip's top at 0 when
        // the radius exceeds the height.
        if ("top".equals(corner)) {
            // square off the bottom corners again
            canvas.drawRect(0, Math.max(0, h - radius), w, h, paint);
        }
        return out;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key changes with radius and corner, so Glide doesn't serve a cached result made with
        // other settings.
        messageDigest.update(("GlideRoundTransform" + radius + corner).getBytes(StandardCharsets.UTF_8));
    }
}
