/*
 * Binds each topic of the all-topics list to item_all_special, putting just its name into tv_name;
 * taps are handled by whatever item listener the adapter is given.
 */
package com.meldevio.app.modules.firstpager.fragments.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.firstpager.AllSpecailBean;
import com.meldevio.app.R;

/**
 * 全部专题：专题名称，点击打开专题页
 */
public class AllSpecialAdapter extends BaseQuickAdapter<AllSpecailBean.DataBean.ShItemsBean, BaseViewHolder> {
    public AllSpecialAdapter() {
        super(R.layout.item_all_special);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllSpecailBean.DataBean.ShItemsBean item) {
        helper.setText(R.id.tv_name, item.getSh_name());
    }
}
