/*
 * Binds frozen-fund records: number, title, creation time and a signed amount.
 */
package com.meldevio.app.modules.income.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.R;
import com.meldevio.app.modules.income.model.UnFreezeBean;

public class UnfreezeAdapter extends BaseQuickAdapter<UnFreezeBean.UnFreezeItemBean, BaseViewHolder> {

    public UnfreezeAdapter() {
        super(R.layout.item_unfreeze);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnFreezeBean.UnFreezeItemBean item) {
        TextView tv_no = helper.getView(R.id.tv_no);
        TextView tv_account = helper.getView(R.id.tv_account);
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_time = helper.getView(R.id.tv_time);
        // A bizType of "4" shows as income, so amount "12.50" becomes "+12.50" in red; any other
        // value, including null, gives "-12.50" in dark text. The amount string is inserted as
        // given, without parsing.
        if ("4".equals(item.bizType)){
            tv_account.setText(String.format("+%s",item.amount));
            tv_account.setTextColor(Color.parseColor("#FC2A52"));
        } else {
            tv_account.setText(String.format("-%s",item.amount));
            tv_account.setTextColor(Color.parseColor("#141922"));
        }
        // Applied to the amount view only, after its text and color, on each bind.
        Utils.setDin(tv_account, mContext);
        tv_no.setText(item.frozenNo);
        tv_status.setText(item.frozenTitle);
        tv_time.setText(item.createAt);
    }
}
