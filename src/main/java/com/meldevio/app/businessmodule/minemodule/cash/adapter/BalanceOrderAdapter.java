/*
 * Fills one row of a balance-spending list from a BalanceOrderBean item. It reuses the income row
 * layout, but shows the amount as negative and passes it through StringsUtils.keep2num first.
 * Otherwise the steps match BalanceGainAdapter: reason, optional detail number, time, number font,
 * and no divider on the final row.
 */
package com.meldevio.app.businessmodule.minemodule.cash.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.StringsUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.cash.bean.BalanceOrderBean;

public class BalanceOrderAdapter extends BaseQuickAdapter<BalanceOrderBean.DataBean.ShItemsBean, BaseViewHolder> {
    public BalanceOrderAdapter() {
        super(R.layout.item_view_cash_get);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceOrderBean.DataBean.ShItemsBean item) {
        helper.setText(R.id.tv_type,item.getSh_type_reason());
        // The detail number is shown only when it is non-empty; otherwise the view is GONE.
        if(!TextUtils.isEmpty(item.getSh_detail_no())){
            helper.setText(R.id.tv_num,item.getSh_detail_no());
            helper.getView(R.id.tv_num).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_num).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_time,item.getSh_create_at());
        // Unlike the income adapter, the amount is passed through keep2num before the "-" prefix
        // is added.
        helper.setText(R.id.tv_money,"-"+ StringsUtils.keep2num(item.getSh_amount()));
        Utils.setDin((TextView) helper.getView(R.id.tv_money),mContext);
        // The divider is hidden under the last data row and shown on all others. The check uses
        // layout position, which counts headers.
        if(helper.getLayoutPosition()==getData().size()-1){
            helper.getView(R.id.v_line).setVisibility(View.INVISIBLE);
        }else {
            helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
        }
    }
}
