/*
 * Binds each withdrawal record to its row, showing amount, bank short name, status text and
 * creation time as delivered.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.financial_management.bean.RechargeRecordData;

/**
 * 提现记录的一行：金额、银行、状态、时间
 */
public class RechargeRecordAdapter extends BaseQuickAdapter<RechargeRecordData.RecordBean, BaseViewHolder> {

    public RechargeRecordAdapter() {
        super(R.layout.item_vip_cash_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordData.RecordBean item) {
        // The amount is inserted into the text_dollar_sign format string, so the currency sign and
        // layout come from that resource, not from the record.
        helper.setText(R.id.vip_record_amount, mContext.getString(R.string.text_dollar_sign, item.getAmount()))
                .setText(R.id.vip_record_bank, item.getBank_short_name())
                .setText(R.id.vip_record_status, item.getStatus_desc())
                .setText(R.id.vip_record_time, item.getCreate_at());
    }
}
