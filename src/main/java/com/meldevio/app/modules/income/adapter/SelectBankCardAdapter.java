/*
 * Lists bank cards to pick from, checking the one whose bankcardCertId matches the id passed in.
 * In type 1, the default, the last row is an entry for adding a card rather than a card; any other
 * type value shows every row as a card. Taps on a row are reported through the base adapter's
 * child-click callback on view_item.
 */
package com.meldevio.app.modules.income.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.modules.income.dealer.model.DealerBankCardBean;

import java.util.List;

/**
 * 选择银行卡adapter
 */
public class SelectBankCardAdapter extends BaseQuickAdapter<DealerBankCardBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Separate reference to the caller's list; the base adapter is built without data, and only
     * this list's size is read here, to find the add row.
     */
    private List<DealerBankCardBean> list;
    private String bankCardCertId;
    private int type = 1;

    public SelectBankCardAdapter(Context context, List<DealerBankCardBean> data,String bankCardCertId) {
        super(R.layout.item_select_card);
        mContext = context;
        list = data;
        this.bankCardCertId = bankCardCertId;
    }

    public void setType(int type){
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerBankCardBean item) {
        helper.addOnClickListener(R.id.view_item);
        helper.setText(R.id.tv_bank_name,item.bankShort);
        helper.setText(R.id.tv_bank_code,item.card);
        if (type == 1){
            // Example: with three entries in list, position 2 becomes the add row, whose name and
            // images are overwritten and whose card number is hidden.
            if (helper.getLayoutPosition() == list.size() - 1){
                helper.setGone(R.id.tv_bank_code,false);
                helper.setText(R.id.tv_bank_name,"添加银行卡");
                helper.setImageResource(R.id.iv_bank,R.mipmap.icon_add_bank_card);
                helper.setImageResource(R.id.iv_check,R.mipmap.icon_arrow_of_bank_card);
            }else {
                // Shown again explicitly because a recycled holder may come from the add row,
                // where the card number was hidden.
                helper.setGone(R.id.tv_bank_code,true);
                ViewTransformUtil.glideImageView(mContext, item.cardBg, (ImageView) helper.getView(R.id.iv_bank), R.mipmap.user_head_default_icon);
                if (bankCardCertId.equals(item.bankcardCertId)){
                    helper.setImageResource(R.id.iv_check,R.mipmap.icon_bank_card_checked);
                }else {
                    helper.setImageResource(R.id.iv_check,R.mipmap.icon_bank_card_check);
                }
            }
        }else {
            helper.setGone(R.id.tv_bank_code,true);
            ViewTransformUtil.glideImageView(mContext, item.cardBg, (ImageView) helper.getView(R.id.iv_bank), R.mipmap.user_head_default_icon);
            if (bankCardCertId.equals(item.bankcardCertId)){
                helper.setImageResource(R.id.iv_check,R.mipmap.icon_bank_card_checked);
            }else {
                helper.setImageResource(R.id.iv_check,R.mipmap.icon_bank_card_check);
            }
        }

    }
}
