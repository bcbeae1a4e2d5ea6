/*
 * Stand-in for LoopView (com.weigan.loopview.LoopView), which the registry does not serve. A looping wheel
 * of text items: drag or fling it, it snaps to the nearest item, draws that one dark between two lines and
 * tells the listener which item it settled on.
 */
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {
    private static final int VISIBLE_ITEMS = 7;
    private final List<String> mItems = new ArrayList<>();
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG), mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final Scroller mScroller;
    private final GestureDetector mGestures;
    private final float mItemHeight;
    private float mOffset; // how far the wheel has turned, in pixels; item i is centred at mOffset == i * mItemHeight
    private OnItemSelectedListener mListener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float sp = getResources().getDisplayMetrics().scaledDensity;
        mCenterPaint.setTextSize(16 * sp);
        mCenterPaint.setColor(0xff313131);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setTextSize(16 * sp);
        mOuterPaint.setColor(0xffafafaf);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xffc5c5c5);
        mItemHeight = 16 * sp * 2.4f;
        mScroller = new Scroller(context);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                mOffset += dy;
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                mScroller.fling(0, (int) mOffset, 0, (int) -vy, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                int end = Math.round(mScroller.getFinalY() / mItemHeight) * (int) mItemHeight;
                mScroller.setFinalY(end);
                invalidate();
                return true;
            }
        });
    }

    public void setItems(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        mOffset = 0;
        invalidate();
    }

    public void setCurrentPosition(int position) {
        if (position < 0 || position >= mItems.size()) return;
        mScroller.forceFinished(true);
        mOffset = position * mItemHeight;
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private int indexAt(int step) {
        int n = mItems.size();
        return ((step % n) + n) % n;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mItemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mScroller.isFinished()) {
            int target = Math.round(mOffset / mItemHeight) * (int) mItemHeight;
            mScroller.startScroll(0, (int) mOffset, 0, target - (int) mOffset, 200);
            invalidate();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (!mScroller.computeScrollOffset()) return;
        mOffset = mScroller.getCurrY();
        if (mScroller.isFinished()) {
            mOffset = Math.round(mOffset / mItemHeight) * mItemHeight;
            if (mListener != null && !mItems.isEmpty()) mListener.onItemSelected(indexAt(Math.round(mOffset / mItemHeight)));
        }
        invalidate();
    }

    /**
     * Items are drawn flat and evenly spaced, with only the centred one in the darker paint,
     * unlike LoopView, which projects them onto a curved wheel so that they shrink toward the top
     * and bottom.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mLinePaint);
        if (mItems.isEmpty()) return;
        int first = (int) Math.floor(mOffset / mItemHeight);
        for (int step = first - VISIBLE_ITEMS / 2 - 1; step <= first + VISIBLE_ITEMS / 2 + 1; step++) {
            float y = centerY + step * mItemHeight - mOffset;
            Paint paint = Math.abs(y - centerY) < mItemHeight / 2 ? mCenterPaint : mOuterPaint;
            canvas.drawText(mItems.get(indexAt(step)), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
