/*
 * Stand-in for RecyclerViewDecoration (com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration), which the
 * registry does not serve. Draws a line of the given thickness and colour between the rows of a vertical list,
 * optionally also above the first and below the last row.
 */
package com.arjinmc.recyclerviewdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * This stub draws only a solid line between the rows of a vertical list. The library can also draw
 * horizontal and grid dividers, chosen through its builder.
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private int mThickness;
    private boolean mFirstLineVisible, mLastLineVisible;

    private RecyclerViewItemDecoration() {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        outRect.top = position == 0 && mFirstLineVisible ? mThickness : 0;
        outRect.bottom = position < count - 1 || mLastLineVisible ? mThickness : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mThickness <= 0) return;
        int left = parent.getPaddingLeft(), right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = new Rect();
            getItemOffsets(offsets, child, parent, state);
            int top = (int) (child.getTop() + child.getTranslationY()), bottom = (int) (child.getBottom() + child.getTranslationY());
            if (offsets.top > 0) c.drawRect(left, top - offsets.top, right, top, mPaint);
            if (offsets.bottom > 0) c.drawRect(left, bottom, right, bottom + offsets.bottom, mPaint);
        }
    }

    public static class Builder {
        private final RecyclerViewItemDecoration mDecoration = new RecyclerViewItemDecoration();

        public Builder(Context context) {
        }

        public Builder thickness(int thickness) {
            mDecoration.mThickness = thickness;
            return this;
        }

        public Builder color(int color) {
            mDecoration.mPaint.setColor(color);
            return this;
        }

        public Builder firstLineVisible(boolean visible) {
            mDecoration.mFirstLineVisible = visible;
            return this;
        }

        public Builder lastLineVisible(boolean visible) {
            mDecoration.mLastLineVisible = visible;
            return this;
        }

        public RecyclerViewItemDecoration create() {
            return mDecoration;
        }
    }
}
