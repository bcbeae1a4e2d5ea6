/*
 * Draws an inline image centred on the midpoint of the text's ascent and descent, and reserves
 * marginRight pixels of blank space after it. getSize widens the line's font metrics so a tall
 * image is not cut off, and draw shifts the canvas so the image's centre sits on that same
 * midpoint.
 */
package com.meldevio.app.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span drawn centred on the text line, followed by marginRight pixels of space.
 */
public class CenterImageSpan extends ImageSpan {
    private final int marginRight;

    public CenterImageSpan(Drawable drawable, int verticalAlignment, int marginRight) {
        super(drawable, verticalAlignment);
        this.marginRight = marginRight;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            // Example: ascent -30 and descent 10 give mid -10; a 60px image (half 30) needs -40 to
            // 20, so the line's ascent becomes -40 and its descent 20.
            int mid = (pfm.ascent + pfm.descent) / 2, half = rect.height() / 2;
            fm.ascent = fm.top = Math.min(pfm.ascent, mid - half);
            fm.descent = fm.bottom = Math.max(pfm.descent, mid + half);
        }
        // The width comes from the drawable's right bound, so a drawable whose bounds were never
        // set takes up only marginRight.
        return rect.right + marginRight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        canvas.save();
        // y is the baseline; adding the ascent/descent midpoint and subtracting half the image
        // height puts the image's centre on the text's centre.
        canvas.translate(x, y + (fm.ascent + fm.descent) / 2 - drawable.getBounds().height() / 2);
        drawable.draw(canvas);
        canvas.restore();
    }
}
