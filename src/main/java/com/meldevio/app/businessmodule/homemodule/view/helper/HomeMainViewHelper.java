/*
 * Wires the home screen's refresh layout and list to scroll-driven effects. The helper keeps one
 * running total, distanceY, of vertical list scroll. It adds each scroll delta to the total and
 * sets it back to zero when a refresh starts. From that total it moves the banner image along with
 * the list and fades the title bar from transparent to opaque white. Refresh and load-more events
 * are passed on to an optional caller listener, so the two setup methods can be called in either
 * order.
 */
package com.meldevio.app.businessmodule.homemodule.view.helper;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.dralabex.baselibrary.utils.DensityUtil;
import com.meldevio.app.businessmodule.homemodule.view.IHomeMainView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class HomeMainViewHelper {

    private IHomeMainView iHomeMainView;
    /**
     * Running sum of every dy from onScrolled. It is 0 at construction and after each refresh.
     * Negative values count as "at or above the top".
     */
    private int distanceY;

    // 处理底部悬浮的问题的高
    private int footerStickPosition = 0;

    public HomeMainViewHelper(IHomeMainView iHomeMainView) {
        this.iHomeMainView = iHomeMainView;
        distanceY = 0;

    }

    public void setFooterStickPosition(int position){
        footerStickPosition = position;
    }

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    public int getFooterStickPosition(){
        return footerStickPosition;
    }

    /**
     * The caller's listener is wrapped rather than installed directly. Only onRefresh and
     * onLoadMore reach it, and header-moving events are dropped. A null listener is allowed and
     * then only distanceY is reset.
     */
    public void setRefreshLayoutListener(SimpleMultiPurposeListener listener){
        this.iHomeMainView.refreshLayout().setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting here makes the fade start again from fully transparent once the list
                // reloads.
                distanceY = 0;

                if(listener != null){
                    listener.onRefresh(refreshLayout);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                if(listener != null){
                    listener.onLoadMore(refreshLayout);
                }
            }
        });
    }


    /**
     * Adds a new scroll listener on every call. It does nothing if no view was given.
     */
    public void setRecycleListener(){
        if(iHomeMainView != null){
            iHomeMainView.recyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);


                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // The banner is scrolled by the same dx and dy in all three branches, so it
                    // tracks the list. Only the title colour depends on where distanceY falls.
                    distanceY += dy;

                    if(iHomeMainView != null) {
                        // At or above the starting position the title background is fully
                        // transparent white.
                        if(distanceY <= 0){
                            iHomeMainView.mainBannerImageView().scrollBy(dx,dy);

                            iHomeMainView.mainTitleView().setBackgroundColor(Color.argb(0,255,255,255));
                        } else if(distanceY > 0 && distanceY <= 350 - DensityUtil.dip2px(52)){
                            float alpha = (float) distanceY / (350 - DensityUtil.dip2px(52)) * 255;
                            iHomeMainView.mainTitleView().setBackgroundColor(Color.argb((int)alpha,255,255,255));

                            iHomeMainView.mainBannerImageView().scrollBy(dx,dy);
                        }else{
                            iHomeMainView.mainBannerImageView().scrollBy(dx,dy);

                            iHomeMainView.mainTitleView().setBackgroundColor(Color.argb(255,255,255,255));
                        }
                    }
                }
            });
        }
    }





}
