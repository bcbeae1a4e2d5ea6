/*
 * Hosts a nested two-column staggered list of recommended products inside the cart list. The
 * constructor sets up the layout manager, item spacing and a CommodityRecyclerAdapter once. Each
 * bind then only replaces the adapter's data.
 */
package com.meldevio.app.modules.cart.holder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.commonbean.product.ProductMessage;
import com.meldevio.app.R;
import com.meldevio.app.modules.goods.adapter.CommodityRecyclerAdapter;
import com.meldevio.app.widget.StaggeredGridNoScrollLayoutManager;

import java.util.List;

public class RecommendHolder extends RecyclerView.ViewHolder {

    private CommodityRecyclerAdapter recommendAdapter;

    public RecommendHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_cart_recommon, parent, false));

        RecyclerView rvRecommend = itemView.findViewById(R.id.rv_recommend);
        rvRecommend.setLayoutManager(new StaggeredGridNoScrollLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        // Item animations are turned off, so swapping the data on each bind does not animate.
        rvRecommend.setItemAnimator(null);
        rvRecommend.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each card gets offsets of ScreenUtils.dp2px values 4 on the left, 9 on top, 5 on
                // the right and 0 at the bottom.
                outRect.set(ScreenUtils.dp2px(4), ScreenUtils.dp2px(9), ScreenUtils.dp2px(5), 0);
            }

        });

        // One adapter lives for the holder's whole life and is reused across binds.
        recommendAdapter = new CommodityRecyclerAdapter();
        recommendAdapter.setStrings("购物车", "热卖推荐");

        rvRecommend.setAdapter(recommendAdapter);
        recommendAdapter.bindToRecyclerView(rvRecommend);
    }

    public void onBindViewHolder(List<ProductMessage> beanList) {
        // A null list returns early, so the adapter keeps whatever the last non-null bind gave it.
        if (beanList == null) {
            return;
        }
        recommendAdapter.setNewData(beanList);
    }

}
