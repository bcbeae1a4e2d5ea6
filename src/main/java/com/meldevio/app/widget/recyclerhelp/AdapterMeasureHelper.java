/*
 * Sets a horizontal card's width and side margins in pixels, from the dp constants and the screen
 * density, at view-holder creation time.
 */
package com.meldevio.app.widget.recyclerhelp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向卡片列表的卡片尺寸：卡片宽度为屏宽减两侧留白，居中时两侧露出相邻卡片的一部分
 */
public class AdapterMeasureHelper {
    //留给相邻卡片的宽度
    private static final int PEEK_DP = 15;
    //卡片之间的一半间距
    private static final int MARGIN_DP = 5;

    /**
     * 只有一张卡片时，两侧留白相同
     */
    public void onCreateViewHolder(Context context, View itemView) {
        measure(context, itemView, PEEK_DP + MARGIN_DP, PEEK_DP + MARGIN_DP);
    }

    /**
     * position 0 为第一张，-1 为最后一张，其他为中间的卡片
     */
    public void onCreateViewHolder(Context context, View itemView, int position) {
        // Outer edges get 20dp and inner edges 5dp, so neighbouring cards sit 10dp apart; any
        // position other than 0 or -1 gets 5dp on both sides.
        measure(context, itemView, position == 0 ? PEEK_DP + MARGIN_DP : MARGIN_DP, position == -1 ? PEEK_DP + MARGIN_DP : MARGIN_DP);
    }

    private void measure(Context context, View itemView, int leftDp, int rightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // With a 1080px-wide screen at density 3, every card is 1080 - 120 = 960px wide; itemView
        // must already carry RecyclerView.LayoutParams, or the cast throws ClassCastException.
        lp.width = context.getResources().getDisplayMetrics().widthPixels - (int) (2 * (PEEK_DP + MARGIN_DP) * density);
        // Top and bottom margins are kept; only the left and right margins change.
        lp.setMargins((int) (leftDp * density), lp.topMargin, (int) (rightDp * density), lp.bottomMargin);
        itemView.setLayoutParams(lp);
    }
}
