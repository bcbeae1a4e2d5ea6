/*
 * Shows a storehouse address card for each item. Each bind copies the bean's title and sub_title
 * into two text views and hands its icon to PicassoUtil, passing R.mipmap.defaults along with it.
 * The bean, item count and layout params are fixed at construction, and every position binds the
 * same bean.
 */
package com.meldevio.app.modules.order.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.bean.order.StorehouseAddressBean;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;
import com.meldevio.app.utils.PicassoUtil;

public class SubmitOrderWarehouseAdapter extends DelegateAdapter.Adapter<MainViewHolder> {

    Activity mContext;
    private LayoutHelper mLayoutHelper;
    private int mCount = 0;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    /**
     * Read on each bind, so changes to this object appear only after the item is rebound.
     */
    StorehouseAddressBean data;


    public SubmitOrderWarehouseAdapter(Activity mContext, LayoutHelper mLayoutHelper, int mCount, @NonNull VirtualLayoutManager.LayoutParams layoutParams,StorehouseAddressBean data) {
        this.mContext = mContext;
        this.mLayoutHelper = mLayoutHelper;
        this.mCount = mCount;
        this.mLayoutParams = layoutParams;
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
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        if (mLayoutParams != null) {
            // Copied so that items never share one params instance.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        ImageView iv_small_icon = holder.itemView.findViewById(R.id.iv_small_icon);
        TextView tv_address_title = holder.itemView.findViewById(R.id.tv_address_title);
        TextView tv_tip_address = holder.itemView.findViewById(R.id.tv_tip_address);

        tv_tip_address.setText(data.getSub_title());
        tv_address_title.setText(data.getTitle());
        PicassoUtil.displayImage(mContext, data.getIcon(), iv_small_icon, R.mipmap.defaults);
    }

    @Override
    public int getItemViewType(int position) {
        // One constant for all positions, so every item shares a single view type.
        return 0x08;
    }

    @Override
    public int getItemCount() {
        // Count given at construction; all items show the same bean.
        return mCount;
    }

}
