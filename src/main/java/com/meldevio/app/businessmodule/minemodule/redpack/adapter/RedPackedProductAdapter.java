/*
 * Binds one product of an income record to a row showing a rounded image, the title, the spec
 * aliases joined together, a price and the quantity. The type given to the constructor decides
 * which amount the price field shows.
 */
package com.meldevio.app.businessmodule.minemodule.redpack.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.point.model.PointExchange;
import com.meldevio.app.modules.income.model.ProfitItem;

/**
 * 一笔收益里的商品行。type 1（向日葵币明细）显示售价，其他显示收益金额。
 */
public class RedPackedProductAdapter extends BaseQuickAdapter<ProfitItem, BaseViewHolder> {
    /**
     * Set once at construction. A value of 1 puts the product price in tv_price, and any other
     * value puts the profit amount there.
     */
    private final int type;

    public RedPackedProductAdapter(int type) {
        super(R.layout.item_red_packed_product);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitItem item) {
        // The aliases are wrapped in quotes and appended with no separator, so aliases 红 and L
        // give “红”“L”. A null property list leaves only "规格：".
        String skus = "";
        if (item.getSh_property() != null) {
            for (PointExchange.Property property : item.getSh_property()) {
                skus += ("“" + property.getSh_alias_name() + "”");
            }
        }
        GlideUtil.displayRoundImage(mContext, item.getSh_image(), helper.getView(R.id.iv_good), 4);
        helper.setText(R.id.tv_title, item.getSh_title())
                .setText(R.id.tv_skus, "规格：" + skus)
                .setText(R.id.tv_price, "¥" + (type == 1 ? item.getSh_price() : item.getSh_profit_amount()))
                .setText(R.id.tv_gos_num, "x" + item.getSh_num());
    }
}
