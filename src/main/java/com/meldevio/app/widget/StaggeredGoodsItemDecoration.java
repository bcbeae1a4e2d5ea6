/*
 * Spaces items in a two-column staggered grid from a single space value, applied per item in
 * getItemOffsets.
 */
package com.meldevio.app.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Description : 两列瀑布流商品的间距：左列靠左、右列靠右各留整份，中间各留半份
 */
public class StaggeredGoodsItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public StaggeredGoodsItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) return;
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // Full-span items such as headers get no offset at all; items with other layout params are
        // skipped above.
        if (lp.isFullSpan()) return;
        boolean left = lp.getSpanIndex() == 0;
        // With space 20, a left-column item gets 20 left and 10 right and a right-column item 10
        // left and 20 right, so the middle gap (20) matches the outer edges; every item gets space
        // below and none above. Any span index other than 0 is treated as the right column.
        outRect.set(left ? space : space / 2, 0, left ? space / 2 : space, space);
    }
}
