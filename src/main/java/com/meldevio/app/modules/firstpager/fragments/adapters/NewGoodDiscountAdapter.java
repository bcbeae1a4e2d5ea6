/*
 * Fills each discounted product row with an image loaded through the app-wide Picasso instance, a
 * title, a subtitle, the current price and a struck-through original price. The nested ViewHolder
 * declares annotated fields for those same five views, which ButterKnife.bind fills.
 */
package com.meldevio.app.modules.firstpager.fragments.adapters;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.firstpager.NewProductDiscountBean;
import com.meldevio.app.App;
import com.meldevio.app.R;

import java.util.ArrayList;

public class NewGoodDiscountAdapter extends BaseQuickAdapter<NewProductDiscountBean.DataBean.ShProductsBean, BaseViewHolder> {

    public NewGoodDiscountAdapter() {
        // Starting with an empty list lets the adapter be attached before any data arrives.
        super(R.layout.item_new_good_discount, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, NewProductDiscountBean.DataBean.ShProductsBean item) {
        App.picasso.load(item.getSh_image())
                .fit()
                .into((ImageView) helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_sub_title, item.getSh_subname());
        helper.setText(R.id.tv_title, item.getSh_name());
        helper.setText(R.id.tv_price_now, "¥" + item.getSh_show_price());
        TextView tvOlder= helper.getView(R.id.tv_price_older);
        // setPaintFlags replaces all flags with strike-through plus anti-aliasing, so the old
        // price looks crossed out on every bind.
        tvOlder.setPaintFlags(Paint. STRIKE_THRU_TEXT_FLAG|Paint. ANTI_ALIAS_FLAG);
        helper.setText(R.id.tv_price_older, "¥" + item.getSh_line_price());
    }

    static class ViewHolder {
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price_now)
        TextView tvPriceNow;
        @BindView(R.id.tv_price_older)
        TextView tvPriceOlder;

        /**
         * The view must be the inflated row that holds all five ids.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
