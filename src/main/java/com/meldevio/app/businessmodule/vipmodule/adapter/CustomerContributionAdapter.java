/*
 * Lists customers by their contribution for the month, binding each row's name, round avatar,
 * amount and rank. The rank comes from the row's position, so the order of the supplied list is
 * the ranking.
 */
package com.meldevio.app.businessmodule.vipmodule.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.bean.SalesStatisticsBean;

public class CustomerContributionAdapter extends BaseQuickAdapter<SalesStatisticsBean.MonthContributionListBean, BaseViewHolder> {
    public CustomerContributionAdapter() {
        super(R.layout.layout_sales_statistics);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesStatisticsBean.MonthContributionListBean item) {
        TextView tv_user_money = helper.getView(R.id.tv_user_money);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        ImageView iv_user_head = helper.getView(R.id.iv_user_head);
        TextView tv_position =  helper.getView(R.id.tv_position);

        // The amount view gets the Din setting before its text is set, and the amount is shown
        // through the dollar-sign string resource.
        Utils.setDin(tv_user_money, mContext);
        tv_user_name.setText(item.getUser_info().getNick_name());
        tv_user_money.setText(mContext.getString(R.string.text_dollar_sign, item.getPayment_amount()));
        GlideUtil.displayRoundImage(mContext, item.getUser_info().getHeadimgurl(), iv_user_head, R.mipmap.user_head_default_icon);
        // The position is zero-based, so the first row shows rank "1" and the tenth row shows
        // "10".
        tv_position.setText(String.valueOf(helper.getAdapterPosition()+1));
    }
}
