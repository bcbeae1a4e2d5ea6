/*
 * Binds each giving notice to a row of item_giving_msg, loading its image with rounded corners and
 * filling the time, title and content texts.
 */
package com.meldevio.app.businessmodule.minemodule.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.personal.GivingListBean;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.meldevio.app.R;

/**
 * 赠送通知行：时间、标题、图片和说明。
 */
public class GivingMsgAdapter extends BaseQuickAdapter<GivingListBean.GivingItemBean, BaseViewHolder> {
    public GivingMsgAdapter() {
        super(R.layout.item_giving_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, GivingListBean.GivingItemBean item) {
        // The last argument 4 is the corner value handed to GlideUtil.displayRoundImage, the same
        // value the point adapters use for their images.
        GlideUtil.displayRoundImage(mContext, item.getImage(), helper.getView(R.id.iv_image), 4);
        helper.setText(R.id.tv_time, item.getCreate_at())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_desc, item.getContent());
    }
}
