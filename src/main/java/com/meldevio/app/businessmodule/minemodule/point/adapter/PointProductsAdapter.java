/*
 * Binds a product that can be bought with coins to a grid cell, with its rounded image, its name
 * and one combined price line.
 */
package com.meldevio.app.businessmodule.minemodule.point.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.point.model.PointProductBean;

/**
 * 金币兑换商品：图片、名称、所需金币（加价）。
 */
public class PointProductsAdapter extends BaseQuickAdapter<PointProductBean.ProductBean, BaseViewHolder> {
    public PointProductsAdapter() {
        super(R.layout.item_point_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointProductBean.ProductBean item) {
        GlideUtil.displayRoundImage(mContext, item.getSh_image(), helper.getView(R.id.iv_good), 4);
        // The coin and cash parts are joined into one string, so an integral of 100 and a price of
        // 9.9 read as 100金币+¥9.9.
        helper.setText(R.id.tv_title, item.getSh_name())
                .setText(R.id.tv_price, item.getSh_integral() + "金币+¥" + item.getSh_price());
    }
}
