/*
 * Binds BankCardBean rows to the bank card item and treats an entry with an empty bankcardCertId
 * as the add-card row. The selected card id is kept here; setBankCardId stores it and redraws all
 * rows, so only the matching row shows the check mark.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.financial_management.bean.BankCardBean;

/**
 * 银行卡列表；选卡模式（fromPageType 不为 "setting"）下标出选中的卡，末尾的空对象显示为"添加银行卡"
 */
public class BankListAdapter extends BaseQuickAdapter<BankCardBean, BaseViewHolder> {
    private String fromPageType;
    private String bankCardId;

    public BankListAdapter(String fromPageType) {
        super(R.layout.item_vip_bank_card);
        this.fromPageType = fromPageType;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
        notifyDataSetChanged();
    }

    public String getBankCardId() {
        return bankCardId;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardBean item) {
        // A null or empty bankcardCertId marks the add row, which gets the placeholder logo and
        // fixed text instead of bank data.
        boolean isAdd = TextUtils.isEmpty(item.bankcardCertId);
        helper.setText(R.id.vip_bank_name, isAdd ? "添加银行卡" : item.bankShort + "（" + item.cardTail + "）");
        ImageView logo = helper.getView(R.id.vip_bank_logo);
        if (isAdd) {
            logo.setImageResource(R.drawable.flower_placeholder);
        } else {
            ViewTransformUtil.glideImageView(mContext, item.cardBg, logo, R.drawable.flower_placeholder);
        }
        // The check shows only outside setting mode, on a real card, when the ids match; isAdd is
        // tested first, so equals is never called on a null id.
        helper.setVisible(R.id.vip_bank_check, !"setting".equals(fromPageType) && !isAdd && item.bankcardCertId.equals(bankCardId));
    }
}
