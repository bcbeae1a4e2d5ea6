/*
 * Renders each income order row: status, order number, time, subtotal, income amount, buyer name,
 * phone number and avatar. The type given to the constructor picks the label of the second amount.
 * Taps on the phone number go to a listener set by the caller, which receives the mobile number of
 * the row it was bound to.
 */
package com.meldevio.app.businessmodule.vipmodule.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.bean.IncomeOrder;
import com.meldevio.app.widget.CircleImage;

public class IncomeAdapter extends BaseQuickAdapter<IncomeOrder, BaseViewHolder> {
    /**
     * Types 4 and 5 show the retail revenue payment label, and every other value shows the income
     * label.
     */
    private int type;
    private IncomeAdapter.OnItemViewClickListener listener;
    public IncomeAdapter(int type) {
        super(R.layout.adapter_profit);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeOrder item) {
        TextView statusTv = helper.getView(R.id.status_tv);
        TextView numTv = helper.getView(R.id.num_tv);
        TextView nameTv = helper.getView(R.id.name_tv);
        CircleImage headIv = helper.getView(R.id.head_iv);
        TextView timeTv = helper.getView(R.id.time_tv);
        TextView totalTv = helper.getView(R.id.total_tv);
        TextView yongjinTv = helper.getView(R.id.yongjin_tv);
        TextView item2V= helper.getView(R.id.item2_v);
        TextView phoneTv= helper.getView(R.id.phone_tv);
        if(type==4||type==5) {
            item2V.setText(mContext.getString(R.string.retail_revenue_payment));
        }else{
            item2V.setText(mContext.getString(R.string.income));
        }

        statusTv.setText(item.getOrder_desc());

        // The order_num and order_time resources are format patterns with the order's value put in
        // their single placeholder.
        numTv.setText(String.format(mContext.getString(R.string.order_num), item.getOrder_no()));
        timeTv.setText(String.format(mContext.getString(R.string.order_time),item.getOrder_create_at()));

        Utils.setDin(totalTv,mContext);
        Utils.setDin(yongjinTv,mContext);

        totalTv.setText(mContext.getString(R.string.text_dollar_sign, item.getOrder_subtotal()));
        yongjinTv.setText(mContext.getString(R.string.text_dollar_sign, item.getIncome_amount()));
        nameTv.setText((item.getNick_name()));

        // The phone view is shown only when a mobile number exists, so a row without one cannot be
        // tapped to copy.
        if(!TextUtils.isEmpty(item.getMobile())){
            phoneTv.setVisibility(View.VISIBLE);
            phoneTv.setText(item.getMobile());
        }else{
            phoneTv.setVisibility(View.GONE);
        }
        String url = item.getAvatar();
        // A null avatar URL skips the image load entirely.
        if(url!=null) {
            GlideUtil.displayImage(mContext, url, headIv, R.mipmap.user_head_default_icon);
        }
        // A new click listener is set on every bind and captures that row's item, so a reused row
        // copies the mobile of the item it now shows.
        phoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so setOnItemViewClickListener can be
                // called after rows are bound. If it was never set, taps do nothing.
                if(listener!=null) listener.onCopyPhoneClickListener(item.getMobile());
            }
        });
    }
    public void setOnItemViewClickListener(IncomeAdapter.OnItemViewClickListener listener) {
        this.listener=listener;
    }
    /**
     * Callers implement this to receive the mobile number from a tapped phone view.
     */
    public interface OnItemViewClickListener{
        public void onCopyPhoneClickListener(String phone);
    }
}
