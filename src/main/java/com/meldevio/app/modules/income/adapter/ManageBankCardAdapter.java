/*
 * Lists the user's bank cards for management, showing logo, short bank name and card number, with
 * a check icon marking the default card. Tapping the check area reports the row position through
 * OnSetDefaultSelectedListener. Taps on the unbind area go through the base adapter's child-click
 * callback.
 */
package com.meldevio.app.modules.income.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.modules.income.dealer.model.DealerBankCardBean;

/**
 * 管理银行卡适配器
 */
public class ManageBankCardAdapter extends BaseQuickAdapter<DealerBankCardBean, BaseViewHolder> {
    private Context mContext;
    private OnSetDefaultSelectedListener onSetDefaultSelectedListener;

    public ManageBankCardAdapter(Context context) {
        super(R.layout.item_bank_card_manage);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerBankCardBean item) {
        ImageView ivImg = helper.getView(R.id.iv_bank);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        ViewTransformUtil.glideImageView(mContext, item.cardBg, ivImg, R.mipmap.user_head_default_icon);
        helper.setText(R.id.tv_bank_name, item.bankShort);
        helper.setText(R.id.tv_bank_code, item.card);

        // Only an isDefault of exactly "1" counts as default; any other value, including null,
        // shows the unchecked icon.
        if ("1".equals(item.isDefault)) {
            ivCheck.setImageResource(R.mipmap.icon_bank_card_checked);
        } else {
            ivCheck.setImageResource(R.mipmap.icon_bank_card_check);
        }

        helper.getView(R.id.view_check).setOnClickListener(v -> {
            // Only this row's icon flips at once; other rows keep their old checkmark until they
            // are rebound from updated isDefault values.
            ivCheck.setImageResource(R.mipmap.icon_bank_card_checked);
            onSetDefaultSelectedListener.setDefaultSelected(helper.getLayoutPosition());
        });

        // Routes unbind taps to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.view_unbind);
    }


    public void SetOnDefaultSelectedListener(OnSetDefaultSelectedListener onSetDefaultSelectedListener) {
        this.onSetDefaultSelectedListener = onSetDefaultSelectedListener;
    }

    public interface OnSetDefaultSelectedListener {
        void setDefaultSelected(int position);
    }


}
