/*
 * View group that places children left to right and starts a new row when the next child would
 * pass the right padding, with an optional cap on the number of rows. onMeasure and onLayout share
 * one walk, place, so the measured height is worked out by the same rules as the arrangement that
 * is laid out. Children need MarginLayoutParams, which the generateLayoutParams overrides supply.
 */
package com.meldevio.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Description : 流式布局，子View排满一行自动换行；specifyLines 限制显示的行数
 */
public class FlowLayout extends ViewGroup {
    /**
     * Row limit; the default leaves the number of rows unlimited.
     */
    private int maxLines = Integer.MAX_VALUE;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rows beyond this count are hidden; requestLayout runs measure and layout again with the new
     * limit.
     */
    public void specifyLines(int lines) {
        maxLines = lines;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Children are measured first because place reads their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // The height spec is ignored: the height is the total of the rows plus top and bottom
        // padding.
        setMeasuredDimension(width, place(width, false) + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    /** Walks the children row by row; lays them out when asked and returns the height used. */
    private int place(int width, boolean layout) {
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0, lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child wraps only when it overflows and is not first in its row, so a child wider
            // than the whole row still gets a row of its own instead of looping.
            if (x + w > width - getPaddingRight() && x > getPaddingLeft()) {
                if (++lines > maxLines) {
                    // Children past the last allowed row get empty bounds so they don't show, and
                    // the walk stops so their heights are not counted.
                    if (layout) for (int j = i; j < getChildCount(); j++) getChildAt(j).layout(0, 0, 0, 0);
                    break;
                }
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // Example: top padding 10 and rows 40 and 30 high return 80; with no children it returns
        // the top padding.
        return y + rowHeight;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
