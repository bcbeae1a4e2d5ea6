/*
 * A FlowLayout that adds nothing of its own, so its children wrap into rows exactly as FlowLayout
 * places them.
 */
package com.meldevio.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Description : 自动换行的标签容器，同流式布局
 */
public class AutoLineUtil extends FlowLayout {

    public AutoLineUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
