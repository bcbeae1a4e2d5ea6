/*
 * Binds recommended products to cards whose width is the screen width minus 50dp and loads each
 * product image with Picasso. Margins depend on position: 25dp of outer inset on the first and
 * last cards and 8dp gaps between them. Params are rewritten on every bind, so recycled cards pick
 * up the margins for their new position.
 */
package com.meldevio.app.modules.goods.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.goods.ShopBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.App;
import com.meldevio.app.R;

public class ZhengAdapter extends BaseQuickAdapter<ShopBean.DataBean.ShProductRecomBean, BaseViewHolder> {

    public ZhengAdapter() {
        super(R.layout.item_zheng);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean.DataBean.ShProductRecomBean item) {
        LinearLayout llMain = ((LinearLayout) helper.getView(R.id.ll_main));
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llMain.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(50);
        // With three items, position 0 gets 25dp left and 8dp right, position 1 gets 0 and 8, and
        // position 2 gets 0 and 25. With a single item the first branch wins, so it ends with an
        // 8dp right margin instead of 25.
        if (helper.getLayoutPosition() == 0){
            layoutParams.leftMargin = ScreenUtils.dp2px(25);
            layoutParams.rightMargin = ScreenUtils.dp2px(8);
        }else if (helper.getLayoutPosition() == mData.size() - 1){
            layoutParams.leftMargin = ScreenUtils.dp2px(0);
            layoutParams.rightMargin = ScreenUtils.dp2px(25);
        }else {
            layoutParams.leftMargin = ScreenUtils.dp2px(0);
            layoutParams.rightMargin = ScreenUtils.dp2px(8);
        }

        llMain.setLayoutParams(layoutParams);

        ImageView ivGoods = ((ImageView) helper.getView(R.id.iv_good));
        // The image is resized to 320x360dp, and the default image is shown both while loading and
        // on error.
        App.picasso.load(item.getSh_image())
                .resize(ScreenUtils.dp2px(320),ScreenUtils.dp2px(360))
                .placeholder(R.mipmap.defaults)
                .error(R.mipmap.defaults)
                .into(ivGoods);

    }
}
