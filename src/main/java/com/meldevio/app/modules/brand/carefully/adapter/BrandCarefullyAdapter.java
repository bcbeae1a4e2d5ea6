/*
 * Binds each BrandCarefullyInfo to one row inflated from item_brand_carefully. The super
 * constructor fixes that layout for every row. convert sets tv_name from the item's name and loads
 * its image URL into iv_image through ViewTransformUtil, with R.mipmap.defaults as the fallback
 * drawable.
 */
package com.meldevio.app.modules.brand.carefully.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.brand.BrandCarefullyInfo;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;

public class BrandCarefullyAdapter extends BaseQuickAdapter<BrandCarefullyInfo, BaseViewHolder> {

    public BrandCarefullyAdapter() {
        super(R.layout.item_brand_carefully);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandCarefullyInfo item) {
        helper.setText(R.id.tv_name, item.getName());
        ViewTransformUtil.glideImageView(mContext, item.getImageUrl(), (ImageView) helper.getView(R.id.iv_image),
                R.mipmap.defaults);
    }
}
