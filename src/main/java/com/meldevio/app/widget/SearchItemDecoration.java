/*
 * Gives every item a top and left gap of offset pixels, and also gives items at odd adapter
 * positions a right gap.
 */
package com.meldevio.app.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SearchItemDecoration extends RecyclerView.ItemDecoration {
    int offset;

    public SearchItemDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // For example, position 3 gives 1 and gets a right gap. NO_POSITION (-1) gives -1 in Java,
        // so it also takes the else branch.
        if (pos % 2 == 0) {
            outRect.set(offset, offset, 0, 0);
        } else {
            outRect.set(offset, offset, offset, 0);
        }
    }
}
