/*
 * Wraps a TabLayout that fills this FrameLayout; a listener added in the constructor restyles each
 * tab's title as it gains or loses selection. addTabView and refreshTab style tabs directly.
 * Styling works only through a tab's custom view, so subclasses passing their own views to
 * addTabView must keep a TextView where titleOf looks.
 */
package com.dralabex.baselibrary.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A TabLayout whose tabs are added by title. The selected tab's title is bold and dark, the others
 * grey. setupWithViewPager only links tab taps to pages, so the tabs added here stay; callers link
 * swipes back with TabLayout.TabLayoutOnPageChangeListener(getTabLayout()).
 */
public class CommonTabLayout extends FrameLayout {

    private static final int SELECTED_COLOR = 0xff141922;
    private static final int NORMAL_COLOR = 0xff999999;
    private static final int INDICATOR_COLOR = 0xffff5000;

    protected final TabLayout tabLayout;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        tabLayout.setSelectedTabIndicatorColor(INDICATOR_COLOR);
        addView(tabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Reselecting the current tab changes nothing, so only select and unselect restyle.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                styleTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                styleTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /** A strip that no screen has given tabs takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width still comes from the parent's spec and only the height drops to 0; the inner
        // TabLayout is not measured in that case.
        if (tabLayout.getTabCount() == 0) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public void addTab(String title, boolean selected) {
        // Titles are 14sp TextViews; selected is passed on to TabLayout.addTab, so true makes this
        // tab the current one.
        addTabView(newTitleView(title, 14), selected);
    }

    public void refreshTab(int position, String title, boolean selected) {
        // An out-of-range position gives null, so such calls, like tabs without a custom view, do
        // nothing.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null && tab.getCustomView() != null) {
            titleOf(tab).setText(title);
            // Only the look changes; the tab is not actually selected or unselected in TabLayout.
            styleTab(tab, selected);
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // Each call adds another listener, so calling it twice makes a tap switch both pagers.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }

    /** More than five tabs scroll instead of sharing the width. */
    protected void addTabView(View customView, boolean selected) {
        TabLayout.Tab tab = tabLayout.newTab().setCustomView(customView);
        // A selected new tab fires onTabSelected, but an unselected one fires nothing, so styleTab
        // is called here to give it the unselected style too.
        tabLayout.addTab(tab, selected);
        styleTab(tab, selected);
        // The mode is reset on every add, so adding a sixth tab switches the whole strip to
        // scrolling.
        tabLayout.setTabMode(tabLayout.getTabCount() > 5 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
    }

    protected TextView newTitleView(CharSequence text, int sp) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setText(text);
        return tv;
    }

    /** The custom view itself, or the first child when it is a group. */
    protected TextView titleOf(TabLayout.Tab tab) {
        View v = tab.getCustomView();
        // A group custom view must have its title TextView as first child, or the cast fails.
        return (TextView) (v instanceof ViewGroup ? ((ViewGroup) v).getChildAt(0) : v);
    }

    private void styleTab(TabLayout.Tab tab, boolean selected) {
        if (tab.getCustomView() == null) {
            return;
        }
        TextView title = titleOf(tab);
        title.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
        title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
