/*
 * Picasso transformation that crops a bitmap to its centred inscribed circle and, when borderWidth
 * is positive, strokes a ring of borderColor around it. The key includes the width and the colour,
 * so Picasso caches differently bordered results apart.
 */
package com.meldevio.app.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * Description : Picasso 圆形裁剪，外加 borderWidth 像素宽的 borderColor 描边（宽 0 不描边）
 */
public class CircleBorderTransform implements Transformation {
    private final int borderWidth;
    private final int borderColor;

    public CircleBorderTransform(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // Shifts the canvas so the centre of the source lands in the middle of the size×size
        // output; e.g. a 200×100 source gives size 100 and an x shift of -50.
        canvas.translate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        canvas.drawCircle(source.getWidth() / 2f, source.getHeight() / 2f, size / 2f, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(borderColor);
            // The radius is reduced by half the stroke width, so the stroke, which is centred on
            // the circle, stays inside the output; e.g. size 100 and border 4 give radius 48 and a
            // stroke from 46 to 50.
            canvas.drawCircle(source.getWidth() / 2f, source.getHeight() / 2f, (size - borderWidth) / 2f, border);
        }
        // Picasso requires a transformation that returns a new bitmap to recycle the source
        // itself.
        source.recycle();
        return out;
    }

    @Override
    public String key() {
        return "circleBorder(" + borderWidth + "," + borderColor + ")";
    }
}
