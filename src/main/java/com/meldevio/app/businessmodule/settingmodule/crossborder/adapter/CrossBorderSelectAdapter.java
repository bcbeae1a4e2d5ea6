/*
 * Binds a cross-border entry to a selection row showing the name and ID number. A tap on the row's
 * item view goes to the child-click listener.
 */
package com.meldevio.app.businessmodule.settingmodule.crossborder.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.settingmodule.crossborder.model.NewCrossBorderUserMessage;

/**
 * 选择清关实名的行，整行可点
 */
public class CrossBorderSelectAdapter extends BaseQuickAdapter<NewCrossBorderUserMessage, BaseViewHolder> {
    public CrossBorderSelectAdapter() {
        super(R.layout.item_cross_border_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCrossBorderUserMessage item) {
        // setGone takes a visible flag, so the default tag shows only on the default entry.
        helper.setText(R.id.tv_name, item.realName).setText(R.id.tv_card, item.identityCard)
                .setGone(R.id.tv_default, item.isDefault).addOnClickListener(R.id.item);
    }
}
