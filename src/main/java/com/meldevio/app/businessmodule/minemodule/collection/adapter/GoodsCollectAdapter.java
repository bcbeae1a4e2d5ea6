/*
 * Binds each collected ProductBean into an item_footer_good row. It sets the subtitle, hides the
 * favorite count, loads the product image at a fixed square size, and renderAllPrice fills in the
 * current price and a struck-through list price. Every view is set again on each bind, so a
 * recycled row keeps nothing from its previous item.
 */
package com.meldevio.app.businessmodule.minemodule.collection.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.goods.ProductBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GoodsCollectAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {
    /**
     * Square image side in pixels, computed once when the adapter is built: a 1080 px wide screen
     * with dp2px(41f) returning 123 gives (1080 - 123) / 2 = 478.5, cast down to 478.
     */
    private int width = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(41f)) / 2f);

    public GoodsCollectAdapter() {
        super(R.layout.item_footer_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        renderAllPrice(helper, item);
        helper.setText(R.id.tv_sub_title, item.getSh_name());
        TextView tvFavoriteNum = helper.getView(R.id.tv_favorite_num);
        tvFavoriteNum.setVisibility(View.GONE);
        ImageView goodsImage = helper.getView(R.id.iv_goods);
        ViewTransformUtil.glideImageView(mContext, item.getSh_image(), goodsImage, new RoundedCornersTransformation(0, 0), R.mipmap.defaults, width, width);
    }

    private void renderAllPrice(BaseViewHolder helper, ProductBean item) {
        TextView tvCurrentPrice = helper.getView(R.id.price);
        TextView tvOfficialPrice = helper.getView(R.id.tv_official_price);
        Utils.set_price_style2(tvCurrentPrice, mContext.getString(R.string.text_dollar_sign, item.getSh_show_price()));
        Utils.setDin(tvCurrentPrice, mContext);
        tvOfficialPrice.setText(mContext.getString(R.string.text_dollar_sign, item.getSh_line_price()));
        // setPaintFlags replaces the whole flag set, so only strike-through and anti-aliasing stay
        // on.
        tvOfficialPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvOfficialPrice.setVisibility(View.VISIBLE);

    }
}
