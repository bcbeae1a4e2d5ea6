/*
 * Linear layout whose content is clipped to a rounded rectangle with 8dp corners, using its
 * outline.
 */
package com.meldevio.app.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import com.dralabex.baselibrary.utils.ScreenUtils;

/**
 * Description : 圆角 LinearLayout，内容按 8dp 圆角裁剪
 */
public class CornersLinearLayout extends LinearLayout {

    public CornersLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is computed from the view's current size each time it is asked for,
                // so it follows resizes; dp2px turns 8dp into pixels.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ScreenUtils.dp2px(8));
            }
        });
        // Without this the outline only shapes the shadow and does not clip the children.
        setClipToOutline(true);
    }
}
