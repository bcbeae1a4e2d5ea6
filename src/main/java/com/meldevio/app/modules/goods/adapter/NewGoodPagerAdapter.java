/*
 * Supplies the pages of a new-products pager. instantiateItem inflates a page, fills it from a
 * ShNewProductsBean and adds it to the container; destroyItem removes it. setList swaps the list
 * and notifies, and because getItemPosition always returns POSITION_NONE, every existing page is
 * destroyed and rebuilt on each notify. Tapping a page navigates to the commodity detail route
 * with the product id and records an analytics event.
 */
package com.meldevio.app.modules.goods.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselibrary.bean.goods.ShopBean;
import com.meldevio.app.App;
import com.meldevio.app.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class NewGoodPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * May be null until setList is called. getCount treats null as zero pages, so instantiateItem
     * is not reached.
     */
    List<ShopBean.DataBean.ShNewProductsBean> list;

    public NewGoodPagerAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<ShopBean.DataBean.ShNewProductsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object returned by instantiateItem is the page's root view itself, so an
        // identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        final ShopBean.DataBean.ShNewProductsBean bean = list.get(position);

        // Inflated without a parent; container.addView attaches it before returning.
        LinearLayout item = (LinearLayout) View.inflate(this.context, R.layout.item_new_good, null);
        ViewHolder holder = new ViewHolder(item);
        // Loaded through the shared Picasso instance held by App and fitted to the image view's
        // measured size.
        App.picasso.load(bean.getSh_image()).fit().into(holder.ivGood);
        holder.tvGoodName.setText(bean.getSh_name());
        holder.tvPrice.setText("¥" + bean.getSh_show_price());

        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/goods/CommodityDetailActivity").withString("id", bean.getSh_id()).navigation();
                MobclickAgent.onEvent(context, "click_shop_recommend");
            }
        });

        //划线价与赚钱信息
        TextView tv_line_price = item.findViewById(R.id.tv_line_price);
        if (TextUtils.isEmpty(bean.getSh_line_price())) {
            tv_line_price.setVisibility(View.GONE);
        } else {
            tv_line_price.setVisibility(View.VISIBLE);
            tv_line_price.setText("¥" + bean.getSh_line_price());
            TextPaint mTextPaint = tv_line_price.getPaint();
            // Adds strike-through while keeping the existing paint flags.
            mTextPaint.setFlags(mTextPaint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        LinearLayout ll_user = item.findViewById(R.id.ll_user);
        LinearLayout ll_earn = item.findViewById(R.id.ll_earn);
        TextView tv_price_n = item.findViewById(R.id.tv_price_n);
        TextView tv_money_earn = item.findViewById(R.id.tv_money_earn);
        // The commission is parsed as a double, and a null or non-numeric value throws. Zero shows
        // the plain user row and hides the earn row; any other value shows the price with 赚 and
        // the commission.
        if (0 == Double.valueOf(bean.getSh_partner_commission())) {
            ll_earn.setVisibility(View.GONE);
            ll_user.setVisibility(View.VISIBLE);
        } else {
            ll_earn.setVisibility(View.VISIBLE);
            ll_user.setVisibility(View.GONE);
            tv_price_n.setText("¥" + bean.getSh_show_price());
            tv_money_earn.setText("赚" + bean.getSh_partner_commission());
        }
        // The returned key must be the view added here, because isViewFromObject compares them by
        // identity.
        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces every page to be rebuilt on notifyDataSetChanged, so a list replaced by setList
        // never shows stale pages.
        return POSITION_NONE;
    }
    /**
     * Holds the three views bound by ButterKnife from the page root. The other views on the page
     * are looked up directly in instantiateItem.
     */
    static class ViewHolder {
        @BindView(R.id.iv_good)
        ImageView ivGood;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
