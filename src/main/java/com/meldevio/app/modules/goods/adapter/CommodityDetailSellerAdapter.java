/*
 * Binds the seller card of a product detail page from the seller inside CommodityDetailData: logo,
 * store name, and either the business scope or a dealer icon. It also binds an optional gradient
 * shop tag and a horizontal list of recommended products. When isShowArrow is true, the shop row
 * shows an arrow and routes through ARouter to the store screen with the seller id and the dealer
 * and agent flags. When isShowArrow is false, the arrow and the shop tag are both hidden. All
 * views are looked up in onBindViewHolder on each bind, so nothing is cached between binds.
 */
package com.meldevio.app.modules.goods.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dralabex.baselibrary.bean.goods.CommodityDetailData;
import com.dralabex.baselibrary.bean.goods.SellerMessage;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.commonbean.product.ProductMessage;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CommodityDetailSellerAdapter extends DelegateAdapter.Adapter<MainViewHolder> {

    Activity mContext;
    private LayoutHelper mLayoutHelper;
    private int mCount = 0;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    /**
     * Must be non-null by the time items are bound, because onBindViewHolder reads data and its
     * seller without a null check.
     */
    CommodityDetailData data;
    /**
     * Controls three things together: the arrow's visibility, whether the shop row gets a click
     * listener, and whether the shop tag may show.
     */
    private boolean isShowArrow = true;

    public CommodityDetailSellerAdapter(Activity mContext, LayoutHelper mLayoutHelper, int mCount, @NonNull VirtualLayoutManager.LayoutParams mLayoutParams,
                                        CommodityDetailData data, boolean isShowArrow) {
        this.mContext = mContext;
        this.mLayoutHelper = mLayoutHelper;
        this.mCount = mCount;
        this.mLayoutParams = mLayoutParams;
        this.data = data;
        this.isShowArrow = isShowArrow;
    }

    /**
     * Uses null layout params and null data, with the arrow shown; data must be supplied before
     * binding.
     */
    public CommodityDetailSellerAdapter(Activity bottomAlphaCategoryActivity, LayoutHelper linearLayoutHelper, int i) {
        this(bottomAlphaCategoryActivity, linearLayoutHelper, i, null, null, true);
    }

    /**
     * vlayout's DelegateAdapter asks for this helper to position this adapter's items, so the
     * helper given at construction decides the layout.
     */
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
        // Builds a fresh copy of the shared params on each bind, so every item view owns its own
        // params object rather than sharing one mutable instance.
        if (mLayoutParams != null)
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));

        ImageView iv_shop_logo = holder.itemView.findViewById(R.id.iv_shop_logo);
        TextView tv_shop_name = holder.itemView.findViewById(R.id.tv_shop_name);
        TextView tv_main_busy = holder.itemView.findViewById(R.id.tv_main_busy);
        View rl_shop = holder.itemView.findViewById(R.id.rl_shop);
        View ll_recommend_products = holder.itemView.findViewById(R.id.ll_recommend_products);
        RecyclerView recommendRecycler = holder.itemView.findViewById(R.id.recommendRecycler);
        View llArrow = holder.itemView.findViewById(R.id.ll_arrow);
        View iv_dealer_icon = holder.itemView.findViewById(R.id.iv_dealer_icon);

        SellerMessage sellerMessage = data.getSeller();

        tv_shop_name.setText(sellerMessage.getStore_name());
        tv_main_busy.setText("主营：" + sellerMessage.getBusiness_scope());
        // Dealers show the dealer icon and hide the business-scope line; other sellers show the
        // scope and hide the icon.
        tv_main_busy.setVisibility(sellerMessage.isSeller_is_dealer() ? View.GONE : View.VISIBLE);
        iv_dealer_icon.setVisibility(sellerMessage.isSeller_is_dealer() ? View.VISIBLE : View.GONE);

        if (isShowArrow) {
            llArrow.setVisibility(View.VISIBLE);
            rl_shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the dealer and agent booleans as the strings "1" and "0", not as
                    // booleans, to the store route.
                    ARouter.getInstance()
                            .build("/shop/StoreActivity")
                            .withString("store_id", sellerMessage.getSeller_id())
                            .withString("is_dealer", sellerMessage.isSeller_is_dealer() ? "1" : "0")
                            .withString("is_agent", sellerMessage.isSeller_is_agent() ? "1" : "0")
                            .navigation();
                }
            });
        } else {
            llArrow.setVisibility(View.GONE);
        }
        // Loads the logo into a 44dp square with 7dp rounded corners, using the default mipmap as
        // the placeholder.
        ViewTransformUtil.glideImageView(mContext, sellerMessage.getLogo(), iv_shop_logo, new RoundedCornersTransformation(ScreenUtils.dp2px(7), 0), R.mipmap.defaults, ScreenUtils.dp2px(44), ScreenUtils.dp2px(44));

        LinearLayout recommendll = holder.itemView.findViewById(R.id.store_tag_recommendll);
        ImageView recommendicon = holder.itemView.findViewById(R.id.store_tag_recommendicon);
        TextView recommend = holder.itemView.findViewById(R.id.store_tag_recommend);

        // The tag shows only for non-dealers whose shop_icon has a non-empty header color.
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so both
        // the header and footer colors must be valid color strings such as #RRGGBB.
        if (!sellerMessage.isSeller_is_dealer() && (sellerMessage.getShop_icon() != null && !TextUtils.isEmpty(sellerMessage.getShop_icon().getBg_header_color()))) {
            recommendll.setVisibility(View.VISIBLE);
            int[] colors = new int[]{Color.parseColor(sellerMessage.getShop_icon().getBg_header_color()), Color.parseColor(sellerMessage.getShop_icon().getBg_footer_color())};
            // Blends the header color into the footer color from left to right, with 2dp rounded
            // corners.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            gradientDrawable.setCornerRadius(ScreenUtils.dp2px(2));
            gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
            recommendll.setBackground(gradientDrawable);
            recommend.setText(sellerMessage.getShop_icon().getTitle());
            ViewTransformUtil.glideImageView(mContext, sellerMessage.getShop_icon().getPre_icon(), recommendicon, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
        } else {
            recommendll.setVisibility(View.GONE);
        }
        // Runs after the tag branch so that a hidden arrow also hides the tag, whatever the seller
        // data says.
        if (!isShowArrow) {
            recommendll.setVisibility(View.GONE);
        }

        List<ProductMessage> list = data.getSeller_recommend_products();
        // A null list and an empty list both hide the recommendation block. Otherwise a new
        // horizontal LinearLayoutManager and a new adapter are set on every bind, and the adapter
        // also gets the seller id and the is_boutique value.
        if (list != null && list.size() > 0) {
            ll_recommend_products.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recommendRecycler.setLayoutManager(linearLayoutManager);
            SellerRecommendProductAdapter sellerRecommendProductAdapter = new SellerRecommendProductAdapter(mContext, data.getSeller_recommend_products(), data.getSeller().getSeller_id(), data.getSeller().getIs_boutique());
            recommendRecycler.setAdapter(sellerRecommendProductAdapter);
        } else {
            ll_recommend_products.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {

    }

    /**
     * The count is fixed at construction and never changes with data.
     */
    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Every position reports the same view type.
     */
    @Override
    public int getItemViewType(int position) {
        return 5;
    }

}
