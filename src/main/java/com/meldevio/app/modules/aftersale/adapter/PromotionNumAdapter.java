/*
 * Shows one row per gift with its name, attributes, image and the quantity being returned. The
 * minus and plus buttons are enabled according to that quantity, and their clicks go out through
 * the adapter's child click listener.
 */
package com.meldevio.app.modules.aftersale.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.aftersale.ReturnGoodsBean;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;

/**
 * 赠品退回数量：每个赠品一行，加减按钮由页面处理（edit_num_reduce / edit_num_plus）。
 */
public class PromotionNumAdapter extends BaseQuickAdapter<ReturnGoodsBean.DataBean.ShGiveProducts, BaseViewHolder> {

    public PromotionNumAdapter() {
        super(R.layout.item_promotion_num);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnGoodsBean.DataBean.ShGiveProducts item) {
        // A null or empty refund quantity is shown as "0" and checked as "0", so the checks below
        // see a number.
        String qty = TextUtils.isEmpty(item.getSh_refund_qty()) ? "0" : item.getSh_refund_qty();
        helper.setText(R.id.tv_title, item.getSh_name())
                .setText(R.id.tv_skus, item.getSh_attribute_desc())
                .setText(R.id.edit_num, qty)
                .addOnClickListener(R.id.edit_num_reduce, R.id.edit_num_plus);
        // Minus is enabled only above zero. Plus turns off once the quantity text equals the
        // ordered quantity text, e.g. "2" of "2"; the comparison is on strings, not numbers.
        helper.getView(R.id.edit_num_reduce).setEnabled(Integer.parseInt(qty) > 0);
        helper.getView(R.id.edit_num_plus).setEnabled(!qty.equals(item.getSh_qty_ordered()));
        ViewTransformUtil.glideImageView(mContext, item.getSh_image(), helper.getView(R.id.iv_good), R.mipmap.defaults);
    }
}
