/*
 * Binds live-recommended products to list rows. Each row shows the title, the current price and an
 * optional struck-through market price (both formatted through the dollar-sign string resource), a
 * wrapping row of tag views inflated one per tag, and the product image. The adapter keeps its own
 * Context from the constructor and uses it for inflation, fonts and formatting.
 */
package com.meldevio.app.modules.goods.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.R;
import com.meldevio.app.modules.goods.beans.LiveRecommendedBean;
import com.meldevio.app.widget.AutoLineUtil;

public class LiveRecommendedAdapter extends BaseQuickAdapter<LiveRecommendedBean.ProductListBean, BaseViewHolder> {
    /**
     * This private field hides the base adapter's mContext inside this class; every use here
     * refers to the constructor's context.
     */
    private Context mContext;

    public LiveRecommendedAdapter(Context context) {
        super(R.layout.layout_item_live_recommended);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRecommendedBean.ProductListBean item) {
        helper.setText(R.id.tv_commodity_name, item.getTitle());
        AutoLineUtil mTagLayout = helper.getView(R.id.ll_user);
        TextView tv_daily_price = helper.getView(R.id.tv_daily_price);
        TextView tv_underlined_price = helper.getView(R.id.tv_underlined_price);
        Utils.setDin(tv_daily_price, mContext);
        tv_daily_price.setText(mContext.getString(R.string.text_dollar_sign,item.getPrice()));
        // An empty or null market price hides the struck-through view entirely.
        if (!TextUtils.isEmpty(item.getMarket_price())) {
            tv_underlined_price.setText(mContext.getString(R.string.text_dollar_sign,item.getMarket_price()));
            tv_underlined_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_underlined_price.setVisibility(View.VISIBLE);
        } else {
            tv_underlined_price.setVisibility(View.GONE);
        }
        if (item.getProduct_tags() != null && item.getProduct_tags().size() > 0) {
            // Previous tag views are removed first, because a recycled row still holds the last
            // item's tags, which would otherwise pile up.
            mTagLayout.removeAllViews();
            mTagLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < item.getProduct_tags().size(); i++) {
                // Inflated with a null parent, so the tag layout root's layout params are ignored
                // and addView gives it the container's defaults.
                View tagView = LayoutInflater.from(mContext).inflate(R.layout.item_live_recommended_tag, null, false);
                TextView tv_tag = tagView.findViewById(R.id.tv_tag);
                tv_tag.setText(item.getProduct_tags().get(i));
                mTagLayout.addView(tagView);
            }
        } else {
            mTagLayout.setVisibility(View.GONE);
        }
        GlideUtil.displayImage(mContext, item.getImage(), helper.getView(R.id.iv_commodity), R.drawable.product_default);
    }
}
