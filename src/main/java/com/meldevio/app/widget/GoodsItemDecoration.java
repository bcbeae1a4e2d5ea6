/*
 * Gives every grid item half the spacing on each side, so neighbouring items sit a full space
 * apart and the outer edges get half.
 */
package com.meldevio.app.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Description : 商品宫格间距，每格四周各留一半间距
 */
public class GoodsItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public GoodsItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer division: an odd space of 5 gives 2 on each side, so items end up 4 apart.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
