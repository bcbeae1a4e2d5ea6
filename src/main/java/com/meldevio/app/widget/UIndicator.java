/*
 * Draws count dots in a centred row: the selected dot is opaque white and the rest
 * half-transparent white. attachToViewPager sets the count and onViewPageSelected the position,
 * and both trigger a redraw.
 */
package com.meldevio.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Description : 轮播图圆点指示器，当前页的点为白色
 */
public class UIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selected;

    public UIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachToViewPager(int count) {
        this.count = count;
        invalidate();
    }

    public void onViewPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each dot's diameter equals the view height, and dot centres are three radii apart,
        // leaving one radius of gap between dots.
        float radius = getHeight() / 2f, step = radius * 3;
        // Centres the row: with width 200, height 10 and count 3, radius is 5, step 15, left
        // (200-45+5)/2 = 80, and the dot centres fall at 85, 100 and 115.
        float left = (getWidth() - step * count + radius) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(left + i * step + radius, radius, radius, paint);
        }
    }
}
