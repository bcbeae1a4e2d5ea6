/*
 * Renders each ProductBean as a two-column grid cell: price pair, square cover image, title and
 * "new" badge. Tapping the cell opens NewCommodityDetailActivity. It uses the same
 * item_footer_good layout, width formula and click extras as CommodityRecyclerAdapter but reads
 * the sh_-prefixed fields. In convert, price rendering comes first, then image, title and badge,
 * then renderActivityImage, and finally the click listener.
 */
package com.meldevio.app.modules.goods.adapter;

import android.content.Intent;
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
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CommonGoodsRecyclerAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {
    /**
     * Half of the screen width after subtracting 41dp, used as both sides of the cover image.
     */
    private int width = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(41)) / 2f);
    /**
     * Positional tracking extras set through setStrings: source_page, source_module,
     * source_element, key_word and key_word_type, in that order. Any missing entry is sent as "".
     */
    private String[] strings = {};

    public void setStrings(String... contents) {
        strings = contents;
    }

    public CommonGoodsRecyclerAdapter() {
        super(R.layout.item_footer_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        renderAllPrice(helper, item);

        TextView favCount = (TextView) helper.getView(R.id.tv_favorite_num);
        // The favorite count is hidden on every bind.
        favCount.setVisibility(View.GONE);

        ImageView imgView = (ImageView) helper.getView(R.id.iv_goods);
        ViewTransformUtil.glideImageView(mContext, item.getSh_image(), imgView,
                new RoundedCornersTransformation(0,0),R.mipmap.defaults,width,width);

        helper.setText(R.id.tv_sub_title, item.getSh_name());
        ImageView newTag = (ImageView) helper.getView(R.id.iv_tag_new);
        // Only the string "1" shows the badge. The else branch resets a recycled holder.
        if ("1".equals(item.getSh_is_new())){
            newTag.setVisibility(View.VISIBLE);
        }else {
            newTag.setVisibility(View.GONE);
        }

        renderActivityImage(helper, item);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewCommodityDetailActivity.class);
                intent.putExtra("id", item.getSh_id());
                intent.putExtra("source_page", strings.length > 0 ? strings[0] : "");
                intent.putExtra("source_module", strings.length > 1 ? strings[1] : "");
                intent.putExtra("source_element", strings.length > 2 ? strings[2] : "");
                intent.putExtra("key_word", strings.length > 3 ? strings[3] : "");
                intent.putExtra("key_word_type", strings.length > 4 ? strings[4] : "");
                // Adapter position minus header count gives the data index, sent as a String. For
                // example, with two headers, position 5 is sent as "3".
                intent.putExtra("source_position", helper.getAdapterPosition() - getHeaderLayoutCount() + "");
                mContext.startActivity(intent);
            }
        });
    }

    private void renderActivityImage(BaseViewHolder helper, ProductBean item) {
    }


    /**
     * The sale price is styled through set_price_style2 and setDin. The line price is struck
     * through and always visible.
     */
    private void renderAllPrice(BaseViewHolder helper, ProductBean item) {
        TextView price = helper.getView(R.id.price);
        TextView tvOfficialPrice = helper.getView(R.id.tv_official_price);
        Utils.set_price_style2(price, "¥ " + item.getSh_price());
        Utils.setDin(price,mContext);
        tvOfficialPrice.setText("¥" + item.getSh_line_price());
        tvOfficialPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvOfficialPrice.setVisibility(View.VISIBLE);
    }
}
