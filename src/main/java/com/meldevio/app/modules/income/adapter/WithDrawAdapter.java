/*
 * Binds bill records for the withdrawal list: title, creation time and a signed amount.
 */
package com.meldevio.app.modules.income.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.R;
import com.meldevio.app.modules.income.model.BillBean;

public class WithDrawAdapter extends BaseQuickAdapter<BillBean.BillItemBean, BaseViewHolder> {

    public WithDrawAdapter() {
        super(R.layout.item_withdraw);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillBean.BillItemBean item) {
        helper.getView(R.id.view_item);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_account = helper.getView(R.id.tv_account);
        TextView tv_time = helper.getView(R.id.tv_time);
        // Opposite default to UnfreezeAdapter: only bizType "2" is an outflow, shown as "-amount"
        // in dark text; every other value, including null, shows "+amount" in red, so "30" becomes
        // "+30".
        if ("2".equals(item.bizType)){
            tv_account.setText(String.format("-%s",item.amount));
            tv_account.setTextColor(Color.parseColor("#141922"));
        } else {
            tv_account.setText(String.format("+%s",item.amount));
            tv_account.setTextColor(Color.parseColor("#FC2A52"));
        }
        // Applied to the amount view on each bind, after its text and color are set.
        Utils.setDin(tv_account, mContext);
        tv_title.setText(item.billTitle);
        tv_time.setText(item.createAt);
    }
}
