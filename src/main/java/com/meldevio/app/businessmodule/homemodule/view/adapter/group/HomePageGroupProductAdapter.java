/*
 * Shows the grouped-series block of the home page as one vlayout section of view type 3. On bind
 * it finds the block's layout, a "look all" link and a horizontal RecyclerView in the item view.
 * When the group bean has products it shows the block, wires the link to the bean's target and
 * fills the inner list with GroupProductItemAdapter. An empty list hides the block.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.group;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.bean.group.GroupProductBean;
import com.meldevio.app.businessmodule.homemodule.view.holder.HomeViewHolder;
import com.meldevio.app.utils.CommonUtil;

/**
 * Dec:组合系列商品展示的总体adapter
 */

public class HomePageGroupProductAdapter extends DelegateAdapter.Adapter<HomeViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private int mCount = 0;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    /**
     * Data for the whole block; the inner adapter shows at most five of its products.
     */
    private GroupProductBean groupBean;

    public HomePageGroupProductAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams, GroupProductBean bean) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mLayoutParams = layoutParams;
        this.groupBean = bean;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindViewHolderWithOffset(HomeViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        if (mLayoutParams != null) {
            //set margin or padding in this way
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        // Views are looked up in the item view on every bind rather than cached in a holder.
        LinearLayout selectedLayout = holder.itemView.findViewById(R.id.selected_collection_layout);
        View tv_look_all = holder.itemView.findViewById(R.id.tv_look_all);
        RecyclerView concentrationRecyclerView = holder.itemView.findViewById(R.id.concentrationRecyclerView);
        // With a null bean nothing is touched, so the block keeps whatever visibility the item
        // view already had.
        if (groupBean != null) {
            if (groupBean != null && groupBean.getList().size() > 0) {// 精选集中营
                selectedLayout.setVisibility(View.VISIBLE);
                tv_look_all.setVisibility(View.VISIBLE);
                tv_look_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Navigation uses only the bean's target and target id; the other four
                        // arguments are empty strings.
                        CommonUtil.goAnyWhere(mContext, groupBean.getTarget(), groupBean.getTarget_id(), "", "", "", "");
                    }
                });
                // A new layout manager and inner adapter are set on each bind, so the inner list
                // is rebuilt from the current bean each time the section is bound.
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                concentrationRecyclerView.setLayoutManager(layoutManager);
                concentrationRecyclerView.setAdapter(new GroupProductItemAdapter(mContext, groupBean.getList(),groupBean.getExtra_params()));
            } else {
                // The "look all" link keeps its earlier visibility, but its parent layout is gone,
                // so it is hidden as well.
                selectedLayout.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Constant type 3 for this section.
        return 3;
    }
}
