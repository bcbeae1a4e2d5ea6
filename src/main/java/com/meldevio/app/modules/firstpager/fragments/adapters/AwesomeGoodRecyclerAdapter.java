/*
 * Binds each goods item to one row: a round brand logo that opens the store screen, a commission
 * or user block, an optional section heading, name and price texts, and a swipeable image pager
 * with a page counter. Before rows bind, the caller must supply the heading texts through
 * setTitles and setSubtitles. convert then uses index 0 for the first row and index 1 for a row
 * whose type changes from "1" to "2" in the backing data. Each row's pager gets its own
 * GoodProductImagePagerAdapter, which sends taps to the product detail screen.
 */
package com.meldevio.app.modules.firstpager.fragments.adapters;

import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.firstpager.GoodProduct;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;
import com.meldevio.app.widget.WrapContentHeightViewPager;

import java.util.List;

public class AwesomeGoodRecyclerAdapter extends BaseQuickAdapter<GoodProduct.DataBean.ShItemsBean, BaseViewHolder> {
    /**
     * Heading texts. Index 0 heads the first row and index 1 heads a type "2" row that follows a
     * type "1" row, so both entries must exist before such rows bind.
     */
    List<String> titles;
    /**
     * Subtitle texts, indexed the same way as titles.
     */
    List<String> subtitles;

    public AwesomeGoodRecyclerAdapter() {
        // Every row inflates the same item layout, and the data list is read through mData below.
        super(R.layout.view_awesome_goods_item);
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public void setSubtitles(List<String> subtitles) {
        this.subtitles = subtitles;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodProduct.DataBean.ShItemsBean item) {
        GlideUtil.displayCircleImage(mContext, item.getSh_brand_logo(), helper.getView(R.id.iv_brand_logo), R.mipmap.user_head_default_icon,
                ScreenUtils.dp2px(60), ScreenUtils.dp2px(60));
        // The listener is set again on every bind, so a recycled logo view routes to the current
        // item's brand id.
        helper.getView(R.id.iv_brand_logo).setOnClickListener(v -> {
            //进入店铺
            ARouter.getInstance().build("/shop/StoreActivity")
                    .withString("store_id", item.getSh_brand_id())
                    .navigation();
        });
        View divide = helper.getView(R.id.v_divide);
        LinearLayout ll_title = helper.getView(R.id.ll_title);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvSubTitle = helper.getView(R.id.tv_sub_title);
        //权限
        LinearLayout llUser = (LinearLayout) helper.getView(R.id.ll_user);
        //赚多少钱
        LinearLayout llEarn = (LinearLayout) helper.getView(R.id.ll_earn);
        TextView tvPriceN = helper.getView(R.id.tv_price_n);
        TextView tvMoneyEarn = helper.getView(R.id.tv_money_earn);
        // A non-empty commission equal to zero shows the user block and hides earnings. An empty
        // or non-zero commission shows earnings instead. For example, "0.00" parses to 0.0 and
        // hides earnings, while "3.5" shows the earn text with 3.5. A non-empty commission must be
        // numeric text.
        if (!TextUtils.isEmpty(item.getSh_product().getSh_partner_commission()) && 0 == Double.valueOf(item.getSh_product().getSh_partner_commission())) {
            llEarn.setVisibility(View.GONE);
            llUser.setVisibility(View.VISIBLE);
        } else {
            llEarn.setVisibility(View.VISIBLE);
            llUser.setVisibility(View.GONE);
            tvPriceN.setText("¥" + item.getSh_product().getSh_show_price());
            tvMoneyEarn.setText("赚" + item.getSh_product().getSh_partner_commission());
        }
        // Headings compare an item with its predecessor in mData, so they depend on list order.
        // Position 0 gets heading 0 without a divider. A type "2" row right after a type "1" row
        // gets heading 1 with a divider. All other rows hide both, which resets views reused from
        // heading rows.
        if (helper.getLayoutPosition() == 0) {
            ll_title.setVisibility(View.VISIBLE);
            divide.setVisibility(View.GONE);
            tvTitle.setText(titles.get(0));
            tvSubTitle.setText(subtitles.get(0));
        } else if ("1".equals(mData.get(helper.getLayoutPosition() - 1).getSh_type()) && "2".equals(mData.get(helper.getLayoutPosition()).getSh_type())) {
            ll_title.setVisibility(View.VISIBLE);
            divide.setVisibility(View.VISIBLE);
            tvTitle.setText(titles.get(1));
            tvSubTitle.setText(subtitles.get(1));
        } else {
            ll_title.setVisibility(View.GONE);
            divide.setVisibility(View.GONE);
        }
        TextView tvTitle1 = helper.getView(R.id.tv_goods_title);
        tvTitle1.setText(item.getSh_name());
        TextView tvSubtitle1 = helper.getView(R.id.tv_goods_desc);
        tvSubtitle1.setText(item.getSh_subname());
        helper.setText(R.id.tv_show_price, "¥" + item.getSh_product().getSh_show_price());
        helper.setText(R.id.tv_line_price, "¥" + item.getSh_product().getSh_line_price());
        TextView tvLinePrice = helper.getView(R.id.tv_line_price);
        // Strike-through is added to the existing paint flags, which marks the line price as the
        // former price.
        tvLinePrice.getPaint().setFlags(tvLinePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_brand_name, item.getSh_brand_name());
        helper.setText(R.id.tv_start, item.getSh_brand_create_time());
        // The counter starts at 1 because a newly set pager adapter shows page 0.
        helper.setText(R.id.tv_indicator, "1" + "/" + item.getSh_image().size());
        WrapContentHeightViewPager viewpager = helper.getView(R.id.awesomeGoodsViewpager);
        // A new adapter on every bind makes the pager show this item's images, not those of the
        // row the view was recycled from.
        viewpager.setAdapter(new GoodProductImagePagerAdapter(mContext, item.getSh_image(), item));
        // setOnPageChangeListener replaces any listener left from an earlier bind, so only the
        // current item's image count feeds the counter.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page indexes are zero-based. For example, the third of five images shows 3/5.
                helper.setText(R.id.tv_indicator, (position + 1) + "/" + item.getSh_image().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
