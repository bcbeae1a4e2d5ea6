/*
 * Clips an AppCompatImageView's drawing to a rounded rectangle. On each draw, a reused Path is
 * rebuilt to the view's current bounds with a 6dp radius, the canvas is clipped to it, and the
 * superclass draws inside the clip.
 */
package com.dralabex.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.dralabex.baselibrary.utils.ScreenUtils;

/** ImageView whose picture is clipped to rounded corners (6dp). */
public class RoundImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final float radius = ScreenUtils.dp2px(6);

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without the reset, every draw would add another rectangle to the path. Rebuilding on
        // each draw also follows size changes.
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // The save and restore pair keeps the clip from reaching anything drawn after this view.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
