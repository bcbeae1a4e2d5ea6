package com.dralabex.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The same title tabs as CommonTabLayout (used by other screens under this name). */
public class EnhanceTabLayout extends CommonTabLayout {

    public EnhanceTabLayout(Context context) {
        super(context);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
