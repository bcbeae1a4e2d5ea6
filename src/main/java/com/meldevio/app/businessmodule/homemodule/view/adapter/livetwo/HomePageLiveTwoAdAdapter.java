/*
 * Supplies one vlayout section of the home page whose rows each host a vertical nested list of
 * banner items. The outer row count comes from the constructor, not from the data, and every row
 * shows the same banner list. Binding applies the shared layout params, then wires the row's
 * home_live_recycler with a new vertical LinearLayoutManager and a HomePageLiveOneAdapter over
 * that list using the sub ad item layout.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.livetwo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.commonbean.banner.BannerNewItemBean;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.view.adapter.liveone.HomePageLiveOneAdapter;
import com.meldevio.app.businessmodule.homemodule.view.holder.HomeViewHolder;

import java.util.List;

/**
 * description: 首页二级滚动的Adapter
 */

public class HomePageLiveTwoAdAdapter extends DelegateAdapter.Adapter<HomeViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private int mCount = 0;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    /**
     * Handed unchanged to the inner adapter on every bind; the three-argument constructor leaves
     * it null.
     */
    private List<BannerNewItemBean> shTemporaries;

    public HomePageLiveTwoAdAdapter(Context context, LayoutHelper layoutHelper,
                                    int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams,
                                    List<BannerNewItemBean> shTemporaries) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mLayoutParams = layoutParams;
        this.shTemporaries=shTemporaries;
    }

    /**
     * Passes null layout params and a null banner list, so binding skips the params copy and the
     * inner adapter receives null.
     */
    public HomePageLiveTwoAdAdapter(Context context, LayoutHelper layoutHelper,
                                    int count) {
        this(context, layoutHelper, count, null,null);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    protected void onBindViewHolderWithOffset(HomeViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        if (mLayoutParams != null) {
            // A new params object built from the template goes to each row, so the stored template
            // stays unchanged.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        RecyclerView recyclerView=holder.itemView.findViewById(R.id.home_live_recycler);
        // A fresh layout manager per bind, since one manager can be attached to only one
        // RecyclerView at a time.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new HomePageLiveOneAdapter(R.layout.home_page_live_sub_ad_item,shTemporaries));
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
