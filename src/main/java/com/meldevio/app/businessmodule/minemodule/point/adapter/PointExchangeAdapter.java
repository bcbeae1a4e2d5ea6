/*
 * Binds one coin exchange record to a row, building the spec text from the property names before
 * filling in the image, title, count, coins spent and time.
 */
package com.meldevio.app.businessmodule.minemodule.point.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.point.model.PointExchange;

/**
 * 金币兑换记录行：商品、规格、数量、所用金币和时间。
 */
public class PointExchangeAdapter extends BaseQuickAdapter<PointExchange, BaseViewHolder> {
    public PointExchangeAdapter() {
        super(R.layout.item_point_exchange);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointExchange item) {
        // Each property name is wrapped in “” and joined with no separator, so properties 红色 and
        // XL give “红色”“XL”; a null list leaves only the 规格： label.
        String skus = "";
        if (item.getSh_property() != null) {
            for (PointExchange.Property property : item.getSh_property()) {
                skus += ("“" + property.getSh_alias_name() + "”");
            }
        }
        GlideUtil.displayRoundImage(mContext, item.getSh_image(), helper.getView(R.id.iv_good), 4);
        helper.setText(R.id.tv_title, item.getSh_name())
                .setText(R.id.tv_skus, "规格：" + skus)
                .setText(R.id.tv_gos_num, "x" + item.getSh_num())
                .setText(R.id.tv_money, "-" + item.getSh_integral() + "金币")
                .setText(R.id.tv_time, item.getSh_create_at());
    }
}
