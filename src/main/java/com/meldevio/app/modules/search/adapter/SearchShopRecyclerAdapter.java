/*
 * RecyclerView adapter that binds store search results into item_search_shop rows. Each row shows
 * a logo with rounded corners, the store name and its business scope. A divider appears under
 * every row except the last one. An optional tag strip gets a gradient background built from the
 * store icon's header and footer colors, a title and a small icon.
 */
package com.meldevio.app.modules.search.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.modules.search.SearchShopMessage;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SearchShopRecyclerAdapter extends BaseQuickAdapter<SearchShopMessage, BaseViewHolder> {

    public SearchShopRecyclerAdapter() {
        super(R.layout.item_search_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchShopMessage item) {
        // Rounds the logo corners with a 7 dp radius converted to pixels and a zero margin, and
        // passes R.mipmap.defaults as the default image.
        ViewTransformUtil.glideImageView(mContext, item.getSh_logo(), (ImageView) helper.getView(R.id.iv_brand_logo),
                new RoundedCornersTransformation(ScreenUtils.dp2px(7), 0), R.mipmap.defaults);
        helper.setText(R.id.tv_brand_name, item.getSh_store_name());
        helper.setText(R.id.tv_brand_desc, item.getSh_business_scope());
        // Hides the divider on the last row: with 5 items, position 4 equals size minus 1, so only
        // that row has no line.
        helper.setVisible(R.id.search_shop_line, helper.getAdapterPosition() != getData().size() - 1);
        LinearLayout llStoreTag = helper.getView(R.id.ll_store_tag);
        ImageView ivStoreTag = helper.getView(R.id.iv_store_tag);
        TextView tvStoreTag = helper.getView(R.id.tv_store_tag);
        // The tag strip shows only when icon data exists and its header color is non-empty.
        if (item.getSh_shop_icon() == null || TextUtils.isEmpty(item.getSh_shop_icon().getBg_header_color()))
            llStoreTag.setVisibility(View.GONE);
        else {
            llStoreTag.setVisibility(View.VISIBLE);
            // Color.parseColor takes strings such as #RRGGBB and throws IllegalArgumentException
            // for text it cannot parse.
            int colors[] = {Color.parseColor(item.getSh_shop_icon().getBg_header_color()), Color.parseColor(item.getSh_shop_icon().getBg_footer_color())};
            // The gradient runs left to right from the header color to the footer color, with
            // corners rounded by 2 dp.
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            drawable.setCornerRadius(ScreenUtils.dp2px(2));
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            llStoreTag.setBackground(drawable);
            tvStoreTag.setText(item.getSh_shop_icon().getTitle());
            // The tag icon is center-cropped, with R.mipmap.defaults_1 passed as its default
            // image.
            ViewTransformUtil.glideImageView(mContext, item.getSh_shop_icon().getPre_icon(), ivStoreTag, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
        }
    }
}
