/*
 * Binds each BrandGrassSpecInfo to one row inflated from item_brand_grass_special. convert sets
 * tv_name from the item's name and loads its image URL into iv_image through ViewTransformUtil,
 * with R.mipmap.defaults as the fallback drawable.
 */
package com.meldevio.app.modules.brand.grass.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.brand.BrandGrassSpecInfo;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;

public class BrandGrassSpecialAdapter extends BaseQuickAdapter<BrandGrassSpecInfo, BaseViewHolder> {

    public BrandGrassSpecialAdapter() {
        super(R.layout.item_brand_grass_special);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandGrassSpecInfo item) {
        helper.setText(R.id.tv_name, item.getName());
        ViewTransformUtil.glideImageView(mContext, item.getImageUrl(), (ImageView) helper.getView(R.id.iv_image),
                R.mipmap.defaults);
    }
}
