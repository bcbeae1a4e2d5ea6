/*
 * Binds a cross-border entry to a management row showing the name, the ID number and a default
 * checkbox. Taps on the checkbox, edit and delete views go to the adapter's child-click listener
 * for the hosting screen to handle.
 */
package com.meldevio.app.businessmodule.settingmodule.crossborder.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.settingmodule.crossborder.model.NewCrossBorderUserMessage;

/**
 * 清关实名管理行：默认勾选、编辑、删除
 */
public class CrossBorderManageAdapter extends BaseQuickAdapter<NewCrossBorderUserMessage, BaseViewHolder> {
    public CrossBorderManageAdapter() {
        super(R.layout.item_cross_border_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCrossBorderUserMessage item) {
        // Every bind sets the checkbox from isDefault, so a tap that only toggles the box is
        // undone the next time the row is bound.
        helper.setText(R.id.tv_name, item.realName).setText(R.id.tv_card, item.identityCard)
                .addOnClickListener(R.id.cb_check, R.id.tv_edit, R.id.tv_delete);
        ((CheckBox) helper.getView(R.id.cb_check)).setChecked(item.isDefault);
    }
}
