/*
 * Binds product recommendation rows: each ProductHomeMessage becomes a card with a square image, a
 * title, a styled current price and a struck-through line price. Tapping a card opens
 * NewCommodityDetailActivity for that product. The image size is computed once in the constructor
 * and reused on every bind.
 */
package com.meldevio.app.modules.groupbuy.adapter;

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
import com.meldevio.app.businessmodule.homemodule.bean.shoplist.ProductHomeMessage;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GroupRecommendRecyclerAdapter extends BaseQuickAdapter<ProductHomeMessage, BaseViewHolder> {
    /**
     * Side length in pixels of each square product image, shared by all binds.
     */
    private int width;

    public GroupRecommendRecyclerAdapter() {
        super(R.layout.item_footer_good);
        // Half of the screen width left after subtracting 41dp. For example, a screen width of
        // 1080 with dp2px(41) returning 123 gives (1080 - 123) / 2f = 478.5, which is cast down to
        // 478.
        width = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(41)) / 2f);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductHomeMessage item) {

        renderAllPrice(baseViewHolder, item);

        TextView tvfavoriteNum = baseViewHolder.getView(R.id.tv_favorite_num);
        // Hidden on every bind, so a recycled row never shows a favourite count.
        tvfavoriteNum.setVisibility(View.GONE);
        ImageView ivGood = baseViewHolder.getView(R.id.iv_goods);

        // Loads the image into a width-by-width box with zero corner radius and margin, using
        // R.mipmap.defaults as the placeholder.
        ViewTransformUtil.glideImageView(mContext, item.getImage(), ivGood,
                new RoundedCornersTransformation(0, 0), R.mipmap.defaults, width, width);

        baseViewHolder.setText(R.id.tv_sub_title, item.getTitle());

        // A new listener is set on each bind, so a recycled row opens the item it currently shows,
        // whose product id goes under the "id" extra.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewCommodityDetailActivity.class);
                intent.putExtra("id", item.getProduct_id());
                mContext.startActivity(intent);
            }
        });

    }


    private void renderAllPrice(BaseViewHolder baseViewHolder, ProductHomeMessage item) {

        TextView tvPrice = baseViewHolder.getView(R.id.price);
        TextView tvOfficialPrice = baseViewHolder.getView(R.id.tv_official_price);

        Utils.set_price_style2(tvPrice, "\u00a5 " + item.getPrice());
        Utils.setDin(tvPrice, mContext);


        tvOfficialPrice.setText("\u00a5" + item.getLine_price());
        // Replaces all paint flags with strike-through plus anti-aliasing, so the line price is
        // drawn crossed out.
        tvOfficialPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvOfficialPrice.setVisibility(View.VISIBLE);
    }
}
