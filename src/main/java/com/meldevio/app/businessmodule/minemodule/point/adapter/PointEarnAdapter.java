/*
 * Binds each earn-coins entry of the coin home page to a row with icon, title, subtitle and button
 * text, and sends a button tap through CommonUtil.goAnyWhere.
 */
package com.meldevio.app.businessmodule.minemodule.point.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.point.model.PointMainBean;
import com.meldevio.app.utils.CommonUtil;

/**
 * 金币首页的“赚金币”入口，点按钮按 target 跳转。
 */
public class PointEarnAdapter extends BaseQuickAdapter<PointMainBean.NavBean, BaseViewHolder> {
    public PointEarnAdapter() {
        super(R.layout.item_point_earn);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointMainBean.NavBean item) {
        GlideUtil.displayImage(mContext, item.getIcon(), helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_desc, item.getSub_title())
                .setText(R.id.tv_btn, item.getBtn_text());
        // The listener is set on every bind, so a recycled row always navigates with the current
        // item's target and target_id; the three remaining arguments are empty strings.
        helper.getView(R.id.tv_btn).setOnClickListener(v ->
                CommonUtil.goAnyWhere(mContext, item.getTarget(), item.getTarget_id(), "", "", ""));
    }
}
