/*
 * Draws 27 labels in equal vertical cells and maps each touch to a cell. The field selected is
 * shared by both sides: onTouchEvent updates it and notifies the callback, and onDraw paints that
 * cell red and the others dark grey.
 */
package com.meldevio.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dralabex.baselibrary.utils.ScreenUtils;

/**
 * A–Z (and #) index bar: letters stacked top to bottom; touching or sliding over one reports it.
 */
public class SlideBar2 extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means nothing is highlighted; it goes back to -1 when the finger lifts or the gesture is
     * cancelled.
     */
    private int selected = -1;
    private ISideBarSelectCallBack callBack;

    public interface ISideBarSelectCallBack {
        void onSelectStr(int index, String selectStr);
    }

    public SlideBar2(Context context) {
        this(context, null);
    }

    public SlideBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(ScreenUtils.dp2px(12));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnStrSelectCallBack(ISideBarSelectCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred size is 20dp wide and 16dp per letter tall (432dp for 27 letters); resolveSize
        // fits both to the parent's limits.
        setMeasuredDimension(resolveSize(ScreenUtils.dp2px(20), widthMeasureSpec),
                resolveSize(ScreenUtils.dp2px(16) * LETTERS.length, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? Color.RED : Color.DKGRAY);
            // Centres each glyph in its cell: ascent is negative, so with cell 48, ascent -33 and
            // descent 9 the baseline sits (48+33-9)/2 = 36 below the cell top.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + (cell - paint.ascent() - paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Y is scaled to a cell and clamped to 0..26, so a drag above or below the bar still picks
        // A or #; for example, height 540 and y 100 give 100/540*27 = 5, which is F.
        int index = Math.max(0, Math.min(LETTERS.length - 1, (int) (event.getY() / getHeight() * LETTERS.length)));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            index = -1;
        } else if (index != selected && callBack != null) {
            callBack.onSelectStr(index, LETTERS[index]);
        }
        if (index != selected) {
            selected = index;
            invalidate();
        }
        // Returning true claims the whole gesture, so the MOVE and UP events after DOWN are
        // delivered here.
        return true;
    }
}
