/*
 * Wraps ViewPager with a flag that can switch off swipe paging. When the flag is true, both touch
 * hooks return false, so the pager neither intercepts nor handles drags, and only setCurrentItem
 * changes the page.
 */
package com.meldevio.app.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Description : 可以禁止滑动的ViewPager
 */
public class ViewPagerCanScroll extends ViewPager {

    /**
     * Starts as true, so swiping is off until setNoScroll(false) is called.
     */
    private boolean isCanScroll = true;

    public ViewPagerCanScroll(Context context) {
        super(context);
    }

    public ViewPagerCanScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing true disables swiping and passing false enables it, because the argument is stored
     * directly in the flag that blocks touches.
     */
    public void setNoScroll(boolean noScroll) {
        this.isCanScroll = noScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isCanScroll) {
            // Returning false leaves the gesture to child views and the parent, so the pager never
            // drags.
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isCanScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
}
