/*
 * Forwards RecyclerView scroll-state changes to at most one listener. The idle state becomes
 * onScrollStop, and every other state (dragging or settling) becomes onScrolling.
 */
package com.meldevio.app.modules.order.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that tells a listener when it starts and stops scrolling.
 */
public class MyRecyclerView extends RecyclerView {

    public interface OnScrollStatusListener {
        void onScrollStop();

        void onScrolling();
    }

    private OnScrollStatusListener onScrollStatusListener;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing null stops the reports, since onScrollStateChanged checks for a listener.
     */
    public void setOnScrollStatusListener(OnScrollStatusListener listener) {
        this.onScrollStatusListener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Super runs first, so RecyclerView's own state handling is unchanged. One fling can call
        // onScrolling twice, once for dragging and once for settling, before a single
        // onScrollStop.
        super.onScrollStateChanged(state);
        if (onScrollStatusListener != null) {
            if (state == SCROLL_STATE_IDLE) {
                onScrollStatusListener.onScrollStop();
            } else {
                onScrollStatusListener.onScrolling();
            }
        }
    }
}
