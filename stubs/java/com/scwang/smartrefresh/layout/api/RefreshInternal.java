/* Stand-in for SmartRefreshLayout 1.1 com.scwang.smartrefresh.layout.api.RefreshInternal: what a header or footer view is told. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshInternal {
    /** The refresh or load has started; height is this view's height. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh or load has ended; returns how long (ms) to keep showing the result before closing. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
