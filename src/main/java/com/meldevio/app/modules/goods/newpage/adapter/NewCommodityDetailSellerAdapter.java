/*
 * Shows the shop block of a product detail page as one delegate of a vlayout DelegateAdapter,
 * filling a logo image and a shop name from the brand of the detail data. The caller supplies the
 * layout helper, the row count and a layout-params template once, in the constructor. Each bind
 * then gives the item view its own copy of those params, finds its two views and fills them from
 * the shared data object.
 */
package com.meldevio.app.modules.goods.newpage.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.bean.goods.BrandMessage;
import com.dralabex.baselibrary.bean.goods.CommodityDetailData;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;

public class NewCommodityDetailSellerAdapter extends DelegateAdapter.Adapter<MainViewHolder> {
    Activity mContext;
    private LayoutHelper mLayoutHelper;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    /**
     * Number of rows this delegate reports. It is fixed at construction, so a caller passing 0
     * makes the whole block take no space.
     */
    private int mCount = 0;
    CommodityDetailData data;
    /**
     * Only the reference to data is stored, so changes made to that object later appear on the
     * next bind. The isShowMap argument is not stored.
     */
    public NewCommodityDetailSellerAdapter(Activity context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams, CommodityDetailData data, boolean isShowMap) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mLayoutParams = layoutParams;
        this.data=data;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }


    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        if (mLayoutParams != null) {
            // A new params object is built from the template on every bind, so no two item views
            // share one LayoutParams instance.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }

        ImageView ivShopLogo = (ImageView) holder.itemView.findViewById(R.id.iv_shop_logo);
        TextView tvShopName = (TextView) holder.itemView.findViewById(R.id.tv_shop_name);
        // The brand is dereferenced without a check, so the detail data must carry a brand before
        // this row binds.
        BrandMessage brand = data.getBrand();
        tvShopName.setText(brand.getName());

        // The logo URL is passed together with R.mipmap.defaults and a square size of 70 dp
        // converted to pixels.
        ViewTransformUtil.glideImageView(mContext,brand.getLogo(),ivShopLogo,R.mipmap.defaults, ScreenUtils.dp2px(70),ScreenUtils.dp2px(70));
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same constant, so all rows of this delegate share one pool of
        // recycled holders.
        return 5;
    }
}
