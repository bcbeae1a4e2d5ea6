/*
 * Stand-in for FlycoTabLayout 2.1 (com.flyco.tablayout.SlidingTabLayout), which the registry does not serve.
 * A scrollable row of title tabs bound to a ViewPager of fragments, with an underline under the current tab.
 * Colours come from app:tl_textSelectColor, app:tl_textUnselectColor and app:tl_indicator_color.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout mTabs;
    private final Paint mIndicatorPaint = new Paint();
    private final int mSelectColor, mUnselectColor;
    private ViewPager mViewPager;
    private int mCurrentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only these three tl_ attributes are read. Others in the layout, such as text size or
        // indicator height, are ignored here, while FlycoTabLayout applies them.
        int[] colors = {Color.WHITE, 0xAAFFFFFF, Color.WHITE};
        String[] names = {"tl_textSelectColor", "tl_textUnselectColor", "tl_indicator_color"};
        for (int i = 0; i < names.length; i++) {
            int attr = getResources().getIdentifier(names[i], "attr", context.getPackageName());
            if (attrs == null || attr == 0) continue;
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            colors[i] = a.getColor(0, colors[i]);
            a.recycle();
        }
        mSelectColor = colors[0];
        mUnselectColor = colors[1];
        mIndicatorPaint.setColor(colors[2]);
    }

    /** Shows the fragments in the pager and one tab per title. */
    public void setViewPager(ViewPager vp, final String[] titles, FragmentActivity fa, final ArrayList<Fragment> fragments) {
        // Null or empty titles pass here without a check, unlike FlycoTabLayout, which throws an
        // IllegalStateException for them.
        mViewPager = vp;
        vp.setAdapter(new FragmentPagerAdapter(fa.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The underline jumps only when a page is selected, while FlycoTabLayout moves it as the
        // pager scrolls. Each call here also adds another listener rather than replacing an
        // earlier one.
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        mTabs.removeAllViews();
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setTextSize(14);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                }
            });
            mTabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        select(vp.getCurrentItem());
    }

    public void setCurrentTab(int currentTab) {
        select(currentTab);
        if (mViewPager != null) mViewPager.setCurrentItem(currentTab);
    }

    private void select(int position) {
        mCurrentTab = position;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            ((TextView) mTabs.getChildAt(i)).setTextColor(i == position ? mSelectColor : mUnselectColor);
        }
        View tab = mTabs.getChildAt(position);
        if (tab != null) smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabs.getChildAt(mCurrentTab);
        if (tab == null) return;
        float h = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(tab.getLeft(), getHeight() - h, tab.getRight(), getHeight(), mIndicatorPaint);
    }
}
