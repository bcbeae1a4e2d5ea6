/*
 * Supplies one vlayout block whose layout helper, item count and optional layout params all come
 * from the constructor; the adapter holds no data of its own and binds nothing but layout params
 * onto each item view.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.gradual;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.meldevio.app.businessmodule.homemodule.view.holder.HomeViewHolder;

/**
 * dec:渐变专区，只有一个背景区块，内容由布局决定
 */
public class HomePageXGradualZoneAdapter extends DelegateAdapter.Adapter<HomeViewHolder> {

    private LayoutHelper mLayoutHelper;
    private int mCount;
    private VirtualLayoutManager.LayoutParams mLayoutParams;

    public HomePageXGradualZoneAdapter(Context context, LayoutHelper layoutHelper, int count, VirtualLayoutManager.LayoutParams layoutParams) {
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mLayoutParams = layoutParams;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        if (mLayoutParams != null) {
            // Each bind makes a fresh copy of the params, so items never share one params object;
            // with null params each item keeps the params it already has.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type.
        return 22;
    }
}
