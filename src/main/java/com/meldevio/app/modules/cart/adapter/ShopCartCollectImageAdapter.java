/*
 * Fills one square cell of a dealer's product grid. Each cell shows the product image with rounded
 * corners and a quantity written as "×" plus num. The cell size is reset on every bind from the
 * screen width.
 */
package com.meldevio.app.modules.cart.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.modules.cart.beans.DealerProductsItemBean;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ShopCartCollectImageAdapter extends BaseQuickAdapter<DealerProductsItemBean, BaseViewHolder> {
    private Context mContent;

    ShopCartCollectImageAdapter(Context mContent) {
        super(R.layout.item_shop_cart_collect_image);
        this.mContent = mContent;
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerProductsItemBean goodList) {
        ImageView ivImage = helper.getView(R.id.image);
        TextView tvNum = helper.getView(R.id.tv_num);
        tvNum.setText(String.format("×%s", goodList.num));
        ViewGroup.LayoutParams lp = helper.itemView.getLayoutParams();
        // The cell size is the screen width less 105dp, split four ways with integer division. For
        // example, 1080px at density 3 gives (1080 - 315) / 4 = 191px, and that value is used for
        // both width and height.
        lp.width = (ScreenUtils.getScreenWidth() -ScreenUtils.dp2px(105)) / 4;
        lp.height = (ScreenUtils.getScreenWidth() -ScreenUtils.dp2px(105)) / 4;
        helper.itemView.setLayoutParams(lp);
        // Loads the image with corners rounded by a 4dp radius.
        ViewTransformUtil.glideImageView(mContent, goodList.image, ivImage, new RoundedCornersTransformation(ScreenUtils.dp2px(4), 0), R.mipmap.defaults);

    }
}
