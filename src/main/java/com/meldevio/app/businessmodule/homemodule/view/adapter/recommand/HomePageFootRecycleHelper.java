/*
 * Builds one standalone two-column staggered product grid for a single footer tab. The grid is
 * wired to its own HomeGoodsRecyclerAdapter, and its click extras are tagged with the page "首页"
 * and the tab title passed in. Callers put the view from getHotRecyclerView into a pager and later
 * append products through addData.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.recommand;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.businessmodule.homemodule.bean.shoplist.ProductHomeMessage;
import com.meldevio.app.widget.StaggeredGridNoScrollLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 商品列表布局辅助类
 */
public class HomePageFootRecycleHelper {

    private HomeGoodsRecyclerAdapter goodsRecyclerAdapter;
    private RecyclerView hotRecyclerView;
    private Context mContext;
    /**
     * This empty list is handed to the adapter as its starting data.
     */
    private List<ProductHomeMessage> shHotProductList = new ArrayList<>();

    public HomePageFootRecycleHelper(Context context, String sTitle) {
        mContext = context;
        hotRecyclerView = new RecyclerView(mContext);
        hotRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        hotRecyclerView.setLayoutManager(new StaggeredGridNoScrollLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // With no item animator, appended products appear without animation.
        hotRecyclerView.setItemAnimator(null);
        // The RecyclerView is freshly created and has no decorations yet, so this branch always
        // runs and the adapter is always created.
        if (hotRecyclerView.getItemDecorationCount() == 0) {
            hotRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Each item gets 4dp on the left, 9dp on top, 5dp on the right and nothing at
                    // the bottom.
                    outRect.set(ScreenUtils.dp2px(4), ScreenUtils.dp2px(9), ScreenUtils.dp2px(5), 0);
                }
            });
            goodsRecyclerAdapter = new HomeGoodsRecyclerAdapter();
            goodsRecyclerAdapter.setStrings("首页", sTitle);
            hotRecyclerView.setAdapter(goodsRecyclerAdapter);
            // This binds the adapter to the same RecyclerView that setAdapter just used, so
            // library features that need the bound view can reach it.
            goodsRecyclerAdapter.bindToRecyclerView(hotRecyclerView);
            goodsRecyclerAdapter.setNewData(shHotProductList);
        }
    }

    public RecyclerView getHotRecyclerView() {
        return hotRecyclerView;
    }

    /**
     * Appends to the products already shown. It does not replace them.
     */
    public void addData(List<ProductHomeMessage> productMessages) {
        goodsRecyclerAdapter.addData(productMessages);
    }


}
