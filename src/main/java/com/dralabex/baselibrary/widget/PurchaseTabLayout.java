/*
 * Builds two-line tabs on top of CommonTabLayout. addTab stacks a title, passed to newTitleView
 * with size 15, over a grey subtitle made with size 11, in a vertical centred LinearLayout, then
 * hands that box to the inherited addTabView. updateSbTab later rewrites the subtitle of tab 0 by
 * reaching into that box.
 */
package com.dralabex.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Tabs with a title and a smaller second line under it. */
public class PurchaseTabLayout extends CommonTabLayout {

    public PurchaseTabLayout(Context context) {
        super(context);
    }

    public PurchaseTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTab(String title, String subTitle, boolean selected) {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.addView(newTitleView(title, 15));
        TextView sub = newTitleView(subTitle, 11);
        sub.setTextColor(0xff999999);
        box.addView(sub);
        addTabView(box, selected);
    }

    /** Replaces the second line of the first tab. */
    public void updateSbTab(CharSequence subTitle) {
        // The instanceof test skips a first tab whose custom view is not one of these boxes. Child
        // 1 is the subtitle because addTab adds the title first.
        if (tabLayout.getTabCount() > 0 && tabLayout.getTabAt(0).getCustomView() instanceof LinearLayout) {
            ((TextView) ((LinearLayout) tabLayout.getTabAt(0).getCustomView()).getChildAt(1)).setText(subTitle);
        }
    }
}
