/*
 * A staggered grid that refuses vertical scrolling, so a RecyclerView using it leaves vertical
 * drags and flings to the scrolling container around it.
 */
package com.meldevio.app.widget;

import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Description : 不自己滚动的瀑布流，嵌在外层滚动列表里，由外层滚动
 */
public class StaggeredGridNoScrollLayoutManager extends StaggeredGridLayoutManager {

    public StaggeredGridNoScrollLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
