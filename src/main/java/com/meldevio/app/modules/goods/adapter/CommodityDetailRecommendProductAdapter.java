/*
 * Binds a recommended-products block in a DelegateAdapter: each item holds a nested RecyclerView
 * that shows the product's recommend_products list in a two-column staggered grid. Each bind
 * builds a fresh layout manager and CommodityRecyclerAdapter and hands them the list, so the
 * nested list is rebuilt from data every time.
 */
package com.meldevio.app.modules.goods.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.bean.goods.CommodityDetailData;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;
import com.meldevio.app.widget.StaggeredGoodsItemDecoration;
import com.meldevio.app.widget.StaggeredGridNoScrollLayoutManager;

public class CommodityDetailRecommendProductAdapter extends DelegateAdapter.Adapter<MainViewHolder> {
    private int mCount = 0;
    Activity mContext;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    private LayoutHelper mLayoutHelper;
    CommodityDetailData data;

    /**
     * Shortcut form that passes null layout params and null data.
     */
    public CommodityDetailRecommendProductAdapter(Activity context, LayoutHelper layoutHelper, int count) {
        this(context, layoutHelper, count, null, null);
    }

    public CommodityDetailRecommendProductAdapter(Activity context, LayoutHelper layoutHelper,
                                                  int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams, CommodityDetailData data) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        mCount = count;
        mLayoutParams = layoutParams;
        this.data = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // Each item gets its own copy of the template params instead of sharing one instance.
        if (mLayoutParams != null) {
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }

        RecyclerView mRvContent = holder.itemView.findViewById(R.id.layout_recyclerview);
        // A new two-column vertical staggered grid manager is created on each bind. Item
        // animations are switched off, so a refresh redraws without animating.
        StaggeredGridNoScrollLayoutManager layoutManager = new StaggeredGridNoScrollLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(layoutManager);
        mRvContent.setItemAnimator(null);
        CommodityRecyclerAdapter mRvAdapter = new CommodityRecyclerAdapter();
        // The nested adapter receives two fixed strings before it is attached to the RecyclerView.
        mRvAdapter.setStrings("商品详情","推荐");
        mRvContent.setAdapter(mRvAdapter);
        mRvAdapter.bindToRecyclerView(mRvContent);
        // Decorations stay on the RecyclerView across binds, so the 10 dp spacing is added only
        // when none exists yet; repeated adds would stack the spacing.
        if (mRvContent.getItemDecorationCount() == 0) {
            mRvContent.addItemDecoration(new StaggeredGoodsItemDecoration(ScreenUtils.dp2px(10)));
        }
        mRvAdapter.setNewData(data.getRecommend_products());
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public int getItemCount() {
        return mCount;
    }


    /**
     * Every item has view type 7, separate from the information block's type 2.
     */
    @Override
    public int getItemViewType(int position) {
        return 7;
    }
}
