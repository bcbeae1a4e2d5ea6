/*
 * Popup window set up through Builder and created focusable with the given content, size,
 * background and outside-touch setting. showVerticalAutomatic compares the anchor's position on
 * screen with the visible display frame and opens the popup above the anchor when it would pass
 * the bottom but fits above.
 */
package com.meldevio.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow made by a Builder; showVerticalAutomatic opens it below its anchor, or above when there is no room below.
 */
public class MyPopupWindow extends PopupWindow {

    private MyPopupWindow(Builder builder) {
        super(builder.view, builder.width, builder.height, true);
        // isShowBg gives a translucent black backdrop; otherwise the background is transparent.
        setBackgroundDrawable(new ColorDrawable(builder.isShowBg ? 0x66000000 : Color.TRANSPARENT));
        setOutsideTouchable(builder.outSideCancel);
        if (builder.contentClickListener != null) builder.view.setOnClickListener(builder.contentClickListener);
    }

    public void showVerticalAutomatic(View anchor, int xoff, int yoff) {
        Rect frame = new Rect();
        anchor.getWindowVisibleDisplayFrame(frame);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Only a fixed positive height can be tested; MATCH_PARENT and WRAP_CONTENT are negative
        // constants, so those popups always drop down below.
        int height = getHeight();
        // Example: frame bottom 1800, anchor top 1600 and height 100, popup 300: 2000 passes 1800
        // and 1300 is at or below the frame top, so it opens above.
        if (height > 0 && location[1] + anchor.getHeight() + height > frame.bottom && location[1] - height >= frame.top) {
            // The offset lifts the popup from below the anchor by the anchor's and its own height;
            // yoff is subtracted, so a positive yoff still moves the popup away from the anchor.
            showAsDropDown(anchor, xoff, -anchor.getHeight() - height - yoff);
        } else {
            showAsDropDown(anchor, xoff, yoff);
        }
    }

    public static class Builder {
        private View view;
        private int width, height;
        private boolean isShowBg, outSideCancel;
        private View.OnClickListener contentClickListener;

        public Builder(Context context) {
        }

        public Builder setIsShowBg(boolean isShowBg) {
            this.isShowBg = isShowBg;
            return this;
        }

        public Builder setParams(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setOutSideCancel(boolean outSideCancel) {
            this.outSideCancel = outSideCancel;
            return this;
        }

        public Builder setContentViewClickListener(View.OnClickListener listener) {
            this.contentClickListener = listener;
            return this;
        }

        /**
         * Each call builds a new window from the settings held at that moment.
         */
        public MyPopupWindow build() {
            return new MyPopupWindow(this);
        }
    }
}
