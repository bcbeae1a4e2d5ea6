/*
 * Fills one row of a withdrawal-record list from a BalanceCashBean item, using a fixed row layout.
 * convert sets the record number, the account, the time and a negated amount. It then picks the
 * status label's color and visibility from the exact status text, and hides the divider on the
 * final row.
 */
package com.meldevio.app.businessmodule.minemodule.cash.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.cash.bean.BalanceCashBean;

public class BalanceCashAdapter extends BaseQuickAdapter<BalanceCashBean.DataBean.ShItemsBean, BaseViewHolder> {
    public BalanceCashAdapter() {
        super(R.layout.item_view_cash_ti);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceCashBean.DataBean.ShItemsBean item) {

        helper.setText(R.id.tv_ti_num,item.getSh_cash_no());
        helper.setText(R.id.tv_pay_num,item.getSh_acount());
        // BaseViewHolder.setGone shows the view when the flag is true and sets it GONE otherwise,
        // so the account line appears only when the account text is non-empty.
        helper.setGone(R.id.tv_pay_num,!TextUtils.isEmpty(item.getSh_acount()));
        helper.setText(R.id.tv_time,item.getSh_create_at());
        // The "-" is joined to the raw string, so a null amount would display as "-null".
        helper.setText(R.id.tv_money,"-"+item.getSh_amount());
        helper.setText(R.id.tv_status,item.getSh_status());
        // Applies the shared number font from Utils.setDin to the amount text.
        Utils.setDin((TextView) helper.getView(R.id.tv_money),mContext);
        TextView view = helper.getView(R.id.tv_status);
        // failed or rejected withdrawals are shown in grey
        if("失败".equals(item.getSh_status())||"已拒绝".equals(item.getSh_status())){
            view.setTextColor(0xFFB1B1B1);
        }else{
            view.setTextColor(0xFFDFAE73);
        }
        // The label is hidden only for this one exact status value. Every other status, including
        // the grey ones, stays visible.
        if("已打款".equals(item.getSh_status())){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
        // Compares the layout position with the last data index. For example, with 5 items the row
        // at position 4 hides its divider line. Layout position also counts any header views added
        // to the adapter.
        if(helper.getLayoutPosition()==getData().size()-1){
            helper.getView(R.id.v_line).setVisibility(View.INVISIBLE);
        }else {
            helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
        }
    }
}
