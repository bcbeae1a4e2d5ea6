/*
 * Binds each spending record to one row of the cash-record layout. The row shows the reason, the
 * record number, the time, and the amount with a minus sign prefixed.
 */
package com.meldevio.app.businessmodule.minemodule.redpack.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldevio.app.R;
import com.meldevio.app.modules.coupon.beans.RedPackedListBean;

/**
 * 向日葵币支出记录行，金额带“-”。
 */
public class RedPackedPayForAdapter extends BaseQuickAdapter<RedPackedListBean.DataBean.ShItemsBean, BaseViewHolder> {
    public RedPackedPayForAdapter() {
        super(R.layout.item_view_cash_get);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPackedListBean.DataBean.ShItemsBean item) {
        // setGone takes a visible flag, so the number row shows only when the record number is
        // non-empty; a null or empty number hides it.
        helper.setText(R.id.tv_type, item.getSh_type_reason())
                .setText(R.id.tv_num, item.getSh_detail_no())
                .setGone(R.id.tv_num, !TextUtils.isEmpty(item.getSh_detail_no()))
                .setText(R.id.tv_time, item.getSh_create_at())
                .setText(R.id.tv_money, "-" + item.getSh_amount());
    }
}
