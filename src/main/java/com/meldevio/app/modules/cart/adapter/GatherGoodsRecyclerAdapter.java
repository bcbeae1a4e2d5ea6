/*
 * Shows product cards from a GatherBean's products. For each product it fills the price, a
 * struck-through line price, the title, a new-tag icon and a rounded image. Tapping a card opens
 * the product detail screen. The image size is worked out once in the constructor from the screen
 * width.
 */
package com.meldevio.app.modules.cart.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.modules.cart.beans.GatherBean;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GatherGoodsRecyclerAdapter extends BaseQuickAdapter<GatherBean.DataBean.ProductsBean, BaseViewHolder> {

    /**
     * Target image width and height in pixels, sized for two cards side by side.
     */
    private int width;

    public GatherGoodsRecyclerAdapter() {
        super(R.layout.item_footer_good);
        // This takes the screen width less 41dp and halves it. For example, a 1080px screen at
        // density 3 gives (1080 - 123) / 2 = 478.5, which is cast to 478.
        width = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(41)) / 2f);
    }

    @Override
    protected void convert(BaseViewHolder helper, GatherBean.DataBean.ProductsBean item) {
        renderAllPrice(helper,item);
        TextView tvRequestNum = helper.getView(R.id.tv_favorite_num);
        // The favorite count in the shared item layout is always hidden for these cards.
        tvRequestNum.setVisibility(View.GONE);
        ImageView iv = helper.getView(R.id.iv_goods);
        ViewTransformUtil.glideImageView(mContext, item.image, iv, new RoundedCornersTransformation(0, 0), R.mipmap.defaults, width, width);
        helper.setText(R.id.tv_sub_title, item.title);
        ImageView text_new = helper.getView(R.id.iv_tag_new);
        // Comparing from the literal side means a null isNew simply hides the tag.
        if (("1").equals(item.isNew)) {
            text_new.setVisibility(View.VISIBLE);
        } else {
            text_new.setVisibility(View.GONE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent commodityDetail = new Intent(mContext, NewCommodityDetailActivity.class);
                commodityDetail.putExtra("id", item.productId);
                // The position is counted without headers: adapter position 3 with one header
                // sends "2". It is read at click time, so it reflects the row's place at that
                // moment.
                commodityDetail.putExtra("source_position", "" + (helper.getAdapterPosition() - getHeaderLayoutCount()));
                mContext.startActivity(commodityDetail);
            }
        });
    }

    /**
     * Sets the sale price using the price style and font helpers. The line price gets a
     * strike-through and anti-aliasing, and it is always made visible.
     */
    private void renderAllPrice(BaseViewHolder helper,GatherBean.DataBean.ProductsBean item) {
        TextView tvPrice = helper.getView(R.id.price);
        TextView tvPriceFlag = helper.getView(R.id.tv_official_price);
        Utils.set_price_style2(tvPrice, "¥ " + item.price);
        Utils.setDin(tvPrice, mContext);
        tvPriceFlag.setText("¥" + item.linePrice);
        tvPriceFlag.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvPriceFlag.setVisibility(View.VISIBLE);
    }
}
