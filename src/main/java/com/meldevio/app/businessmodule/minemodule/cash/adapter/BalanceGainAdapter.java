/*
 * Fills one row of a balance-income list from a BalanceGainBean item, using the same row layout as
 * BalanceOrderAdapter. convert sets the reason, time and amount, shows the detail number only when
 * it is present, and hides the divider under the final row.
 */
package com.meldevio.app.businessmodule.minemodule.cash.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.cash.bean.BalanceGainBean;

public class BalanceGainAdapter extends BaseQuickAdapter<BalanceGainBean.DataBean.ShItemsBean, BaseViewHolder> {
    public BalanceGainAdapter() {
        super(R.layout.item_view_cash_get);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceGainBean.DataBean.ShItemsBean item) {
        helper.setText(R.id.tv_type,item.getSh_type_reason());
        // An empty or null detail number removes the row with GONE, so it takes no space in the
        // layout.
        if(!TextUtils.isEmpty(item.getSh_detail_no())){
            helper.setText(R.id.tv_num,item.getSh_detail_no());
            helper.getView(R.id.tv_num).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_num).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_time,item.getSh_create_at());
        // The amount is shown with a leading "+" and no number formatting, so the server's string
        // appears as given.
        helper.setText(R.id.tv_money,"+"+item.getSh_amount());
        // Uses the same number font as the other balance lists.
        Utils.setDin((TextView) helper.getView(R.id.tv_money),mContext);
        // For example, in a 3-item list only position 2 hides its divider; any header views shift
        // these positions.
        if(helper.getLayoutPosition()==getData().size()-1){
            helper.getView(R.id.v_line).setVisibility(View.INVISIBLE);
        }else {
            helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
        }
    }
}
