/*
 * A ViewPager whose height follows the page currently shown, with swiping off by default. Pages
 * are registered by index through setpositionAndView. onMeasure measures the view registered for
 * the current item with an unbounded height, then measures the pager again at exactly that height.
 * resetHeight copies the last measured height into LinearLayout params. Touch paging works only
 * after setScanScroll(true).
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.recommand;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * @Description: 重置ViewPager高度为当前显示页面的高度显示
 */
public class HomePageWrapContentHeightViewPager extends ViewPager {

    /**
     * Set to false again by both constructors.
     */
    private boolean isCanScroll=false;
    /**
     * Height from the latest onMeasure pass. resetHeight reads it.
     */
    private int height = 0;
    /**
     * Keyed by page index. Registering the same index again replaces the earlier view.
     */
    private HashMap<Integer, View> mChildrenViews = new LinkedHashMap<>();

    public HomePageWrapContentHeightViewPager(Context context) {
        super(context);
        setScanScroll(false);
    }

    public HomePageWrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScanScroll(false);
        // Every callback is empty, so page changes trigger nothing here.
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
            }
        });
    }
    /**
     * Written by resetHeight only. onMeasure reads getCurrentItem into a local of the same name.
     */
    private int currentIndex;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With no registered views the pager keeps its normal measurement from the first super
        // call.
        if(mChildrenViews!=null&&mChildrenViews.size()>0) {
            height = 0;

            int currentIndex = this.getCurrentItem();
            if(mChildrenViews.size()>0){
                // The current item must have a registered view, or view is null here.
                View view = mChildrenViews.get(currentIndex);
                // An UNSPECIFIED height lets the grid report its full content height. For example,
                // content 1200 px tall gives a pager height of 1200 even when the parent offers
                // less.
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = view.getMeasuredHeight();
                // 采用最大的view高度为最终高度
                height = h > height ? h : height;
            }else{

                for (int i = 0; i < getChildCount(); i++) {
                    View view = getChildAt(currentIndex);
                    view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    int h = view.getMeasuredHeight();
                    // 采用最大的view高度为最终高度
                    height = h > height ? h : height;
                }
            }
            // 重新设置高度
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        // Second pass with the chosen height as EXACTLY, so the pager and its pages lay out at
        // that size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    /**
     * i only gates on the map size. The height applied is the one from the most recent onMeasure.
     * Non-null params must be LinearLayout.LayoutParams, because of the cast.
     */
    public void resetHeight(int i) {
        currentIndex = i;
        if (mChildrenViews.size() > i) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            } else {
                layoutParams.height = height;
            }
            this.setLayoutParams(layoutParams);
        }
    }

    /**
     * A null view is ignored.
     */
    public void setpositionAndView(int nRecycleIndex, View recycleView) {
        if (mChildrenViews != null) {
            if (recycleView != null) {
                mChildrenViews.put(nRecycleIndex, recycleView);
            }
        }
    }
    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is disabled, the pager neither intercepts nor handles swipes, so touches
        // still reach the grids.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }
}
