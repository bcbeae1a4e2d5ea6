/*
 * Stand-in for ChipsLayoutManager 0.3 (com.beloo.widget.chipslayoutmanager.ChipsLayoutManager), which the
 * registry does not serve. A RecyclerView.LayoutManager that lays items out in rows, wrapping when a row is
 * full; each item sits in its row by the gravity resolver, and with STRATEGY_FILL_VIEW the row's spare width
 * is shared out among its items. Vertical scrolling when enabled.
 */
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

import java.util.ArrayList;
import java.util.List;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 1;
    public static final int STRATEGY_FILL_VIEW = 1;

    private int mChildGravity = Gravity.TOP;
    private boolean mScrollingEnabled = true, mWithLastRow;
    private IChildGravityResolver mGravityResolver;
    private int mRowStrategy;
    private int mScroll, mContentHeight;

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    public class Builder {
        public Builder setChildGravity(int gravity) {
            mChildGravity = gravity;
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            mScrollingEnabled = enabled;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            mGravityResolver = resolver;
            return this;
        }

        /** Only HORIZONTAL (items in rows) is laid out. */
        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setRowStrategy(int strategy) {
            mRowStrategy = strategy;
            return this;
        }

        public Builder withLastRow(boolean withLastRow) {
            mWithLastRow = withLastRow;
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        // This stub binds and lays out every item on each pass, not just the visible ones as the
        // library does, so the cost grows with the item count.
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            if (!row.isEmpty() && rowWidth + w > right - left) {
                top += layoutRow(row, left, right, top, true);
                row.clear();
                rowWidth = 0;
            }
            row.add(view);
            rowWidth += w;
        }
        if (!row.isEmpty()) top += layoutRow(row, left, right, top, mWithLastRow);
        mContentHeight = top + getPaddingBottom();
        mScroll = Math.max(0, Math.min(mScroll, mContentHeight - getHeight()));
        offsetChildrenVertical(-mScroll);
    }

    /** Places one row at `top` and returns its height. */
    private int layoutRow(List<View> row, int left, int right, int top, boolean fill) {
        int used = 0, height = 0;
        for (View v : row) {
            used += getDecoratedMeasuredWidth(v);
            height = Math.max(height, getDecoratedMeasuredHeight(v));
        }
        int extra = fill && mRowStrategy == STRATEGY_FILL_VIEW ? (right - left - used) / row.size() : 0;
        int x = left;
        for (View v : row) {
            if (extra > 0) {
                int width = v.getMeasuredWidth() + extra;
                v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(v.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
            }
            int w = getDecoratedMeasuredWidth(v), h = getDecoratedMeasuredHeight(v);
            int gravity = mGravityResolver != null ? mGravityResolver.getItemGravity(getPosition(v)) : mChildGravity;
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int y = vertical == Gravity.BOTTOM ? top + height - h
                    : vertical == Gravity.CENTER_VERTICAL ? top + (height - h) / 2 : top;
            layoutDecoratedWithMargins(v, x, y, x + w, y + h);
            x += w;
        }
        return height;
    }

    @Override
    public boolean canScrollVertically() {
        return mScrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, mContentHeight - getHeight());
        int consumed = Math.max(-mScroll, Math.min(dy, max - mScroll));
        mScroll += consumed;
        // Scrolling here only shifts views that are already laid out. Unlike the library, it never
        // adds or recycles views as they cross the edge.
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
